/*
 * Declares three roles for loading one work's detail: a Model returning the request as an
 * Observable, a View told of success with BlogDetailData or of failure, and a Presenter taking the
 * work id.
 */
package cn.garmevio.pococard.ui.photo.contract;

import cn.garmevio.pococard.api.net.BaseResponse;
import cn.garmevio.pococard.base.BaseView;
import cn.garmevio.pococard.bean.main.BlogDetailData;

import java.util.Map;

import rx.Observable;

public class WorksDetailContract {

    public interface Model {
        Observable<BaseResponse<BlogDetailData>> getWorksDetail(Map<String, Object> map);
    }

    public interface View extends BaseView {
        void getWorksDetailSuccess(BlogDetailData data);

        void getWorksDetailFail();
    }

    public interface Presenter {
        void getWorksDetail(int id);
    }
}
