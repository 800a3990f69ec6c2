/*
 * Fetches the base URL through GetBaseUrlModel and reports the outcome to a callback.
 * getBaseUrlHost maps the response through PayLoad to a BaseUrlBean and subscribes, and the
 * subscription is handed to addSubscription from BasePresenter. On success only the api_url string
 * is passed on, and any error calls getBaseUrlFail.
 */
package cn.garmevio.pococard.mvp.presenter;

import cn.garmevio.pococard.api.net.PayLoad;
import cn.garmevio.pococard.bean.main.BaseUrlBean;
import cn.garmevio.pococard.mvp.base.BasePresenter;
import cn.garmevio.pococard.mvp.model.GetBaseUrlModel;

import rx.functions.Action1;

public class GetBaseUrlPresenter extends BasePresenter {

    private GetBaseUrlCallBack mCallBack;

    public GetBaseUrlPresenter(GetBaseUrlCallBack callBack) {
        this.mCallBack = callBack;
    }

    public void getBaseUrlHost() {
        addSubscription(new GetBaseUrlModel()
                .getBaseUrl()
                .map(new PayLoad<BaseUrlBean>())
                .subscribe(new Action1<BaseUrlBean>() {
                    @Override
                    public void call(BaseUrlBean baseUrlBean) {
                        // Only api_url is passed on, so the callback's url parameter holds that
                        // string.
                        mCallBack.getBaseUrlSuccess(baseUrlBean.getApi_url());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The Throwable is not passed on, so the callback gets no detail about why
                        // the request or the PayLoad mapping failed.
                        mCallBack.getBaseUrlFail();
                    }
                }));
    }


    public interface GetBaseUrlCallBack {

        void getBaseUrlSuccess(String url);

        void getBaseUrlFail();

    }

}
