package cn.garmevio.pococard.api.net;

import cn.garmevio.pococard.MyApplication;
import cn.garmevio.pococard.api.PocoApi;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the models: the app's PocoApi, and requests run on the io thread with results on the
 * main thread.
 */
public class ObjectLoader {

    protected PocoApi mApi = MyApplication.getInstances().getApi();

    protected <T> Observable<T> observe(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
