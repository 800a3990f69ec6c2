/*
 * Implements the detail request by turning the parameter map into a request body and passing the
 * API call through the inherited observe wrapper. It returns the Observable that wrapper gives.
 */
package cn.garmevio.pococard.ui.photo.model;

import cn.garmevio.pococard.api.net.BaseResponse;
import cn.garmevio.pococard.api.net.ObjectLoader;
import cn.garmevio.pococard.api.net.RequestBodyMaker;
import cn.garmevio.pococard.bean.main.BlogDetailData;
import cn.garmevio.pococard.ui.photo.contract.WorksDetailContract;

import java.util.Map;

import rx.Observable;

public class WorksDetailModel extends ObjectLoader implements WorksDetailContract.Model {

    @Override
    public Observable<BaseResponse<BlogDetailData>> getWorksDetail(Map<String, Object> map) {
        return observe(mApi.getWorksDetail(RequestBodyMaker.getRequestBody(map, false)));
    }
}
