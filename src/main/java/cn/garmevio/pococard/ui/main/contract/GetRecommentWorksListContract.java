/*
 * Defines the three sides of the recommended-works list feature. The presenter takes paging
 * arguments, the model turns a parameter map into an Observable response, and the view gets either
 * the list payload or a failure call that carries no detail.
 */
package cn.garmevio.pococard.ui.main.contract;

import cn.garmevio.pococard.api.net.BaseDataListData;
import cn.garmevio.pococard.api.net.BaseResponse;
import cn.garmevio.pococard.base.BaseView;
import cn.garmevio.pococard.bean.main.FirstRecommendList;

import java.util.Map;

import rx.Observable;

public class GetRecommentWorksListContract {
    public interface Presenter {
        void getRecommentWorksList(int start, int length, String timePoint);
    }

    public interface Model {
        Observable<BaseResponse<BaseDataListData<FirstRecommendList>>> getRecommentWorksList(Map<String, Object> map);
    }

    public interface View extends BaseView {
        void getRecommentWorksListSuccess(BaseDataListData<FirstRecommendList> firstBeanData);

        void getRecommentWorksListFail();
    }
}
