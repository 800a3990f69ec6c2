/*
 * Requests one work's detail from the model, maps the reply through PayLoad and reports the
 * outcome to the view; the subscription is handed to BasePresenter.
 */
package cn.garmevio.pococard.ui.photo.presenter;

import cn.garmevio.pococard.api.net.ErrorHandler;
import cn.garmevio.pococard.api.net.PayLoad;
import cn.garmevio.pococard.bean.main.BlogDetailData;
import cn.garmevio.pococard.mvp.base.BasePresenter;
import cn.garmevio.pococard.ui.photo.contract.WorksDetailContract;
import cn.garmevio.pococard.ui.photo.model.WorksDetailModel;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class WorksDetailPresenter extends BasePresenter implements WorksDetailContract.Presenter {

    /**
     * Always a new WorksDetailModel, made in the constructor.
     */
    private WorksDetailContract.Model mModel;
    private WorksDetailContract.View mView;

    /**
     * Keeps the view for both callbacks; the presenter never releases it.
     */
    public WorksDetailPresenter(WorksDetailContract.View view) {
        mModel = new WorksDetailModel();
        mView = view;
    }

    @Override
    public void getWorksDetail(int id) {
        Map<String, Object> map = new HashMap<>();
        // The only request parameter, under the key works_id.
        map.put("works_id", id);
        // An error is shown through ErrorHandler (the server's message for a Fault) before the
        // view hears of the failure.
        addSubscription(mModel.getWorksDetail(map)
                .map(new PayLoad<>())
                .subscribe(new Action1<BlogDetailData>() {
                    @Override
                    public void call(BlogDetailData blogDetailData) {
                        // Runs with the mapped BlogDetailData; nothing in this chain chooses the
                        // thread.
                        mView.getWorksDetailSuccess(blogDetailData);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        ErrorHandler.e(throwable, mView);
                        mView.getWorksDetailFail();
                    }
                }));
    }
}
