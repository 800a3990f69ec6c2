/*
 * Fetches the recommended-works list by turning the parameter map into a request body with
 * RequestBodyMaker and calling mApi. The resulting Observable is passed through observe from
 * ObjectLoader before it is returned.
 */
package cn.garmevio.pococard.ui.main.model;

import cn.garmevio.pococard.api.net.BaseDataListData;
import cn.garmevio.pococard.api.net.BaseResponse;
import cn.garmevio.pococard.api.net.ObjectLoader;
import cn.garmevio.pococard.api.net.RequestBodyMaker;
import cn.garmevio.pococard.bean.main.FirstRecommendList;
import cn.garmevio.pococard.ui.main.contract.GetRecommentWorksListContract;

import java.util.Map;

import rx.Observable;

public class GetRecommentWorksListModel extends ObjectLoader implements GetRecommentWorksListContract.Model {

    @Override
    public Observable<BaseResponse<BaseDataListData<FirstRecommendList>>> getRecommentWorksList(Map<String, Object> map) {
        return observe(mApi.getRecommentWorksList(RequestBodyMaker.getRequestBody(map, false)));
    }
}
