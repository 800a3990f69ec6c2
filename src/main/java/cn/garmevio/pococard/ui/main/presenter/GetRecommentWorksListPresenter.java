/*
 * Builds the parameters for one page of recommended works, asks the model for them, and reports
 * the outcome to the view. The constructor creates the concrete model, so each presenter owns its
 * own model instance. Each request's subscription is handed to addSubscription from BasePresenter.
 */
package cn.garmevio.pococard.ui.main.presenter;

import cn.garmevio.pococard.api.net.BaseDataListData;
import cn.garmevio.pococard.api.net.PayLoad;
import cn.garmevio.pococard.bean.main.FirstRecommendList;
import cn.garmevio.pococard.mvp.base.BasePresenter;
import cn.garmevio.pococard.ui.main.contract.GetRecommentWorksListContract;
import cn.garmevio.pococard.ui.main.model.GetRecommentWorksListModel;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class GetRecommentWorksListPresenter extends BasePresenter implements GetRecommentWorksListContract.Presenter {

    private GetRecommentWorksListContract.Model mModel;
    private GetRecommentWorksListContract.View mView;

    public GetRecommentWorksListPresenter(GetRecommentWorksListContract.View view) {
        mModel = new GetRecommentWorksListModel();
        mView = view;
    }


    @Override
    public void getRecommentWorksList(int start, int length, String timePoint) {
        // The map keys start, length and time_point are the names the request body is built from,
        // so renaming them changes what is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("start", start);
        map.put("length", length);
        map.put("time_point", timePoint);
        addSubscription(mModel.getRecommentWorksList(map)
                .map(new PayLoad<>())
                .subscribe(new Action1<BaseDataListData<FirstRecommendList>>() {
                    @Override
                    public void call(BaseDataListData<FirstRecommendList> data) {
                        mView.getRecommentWorksListSuccess(data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The Throwable is dropped, so the view learns only that the request
                        // failed, not why.
                        mView.getRecommentWorksListFail();
                    }
                }));
    }

}
