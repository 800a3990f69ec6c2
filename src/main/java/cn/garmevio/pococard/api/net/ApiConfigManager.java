/*
 * Fetches the API base URL on demand and stores it. updateApiUrl starts a GetBaseUrlPresenter
 * request. On success it writes the URL through the shared BaseUrlSp; on failure it only shows a
 * network-error toast and leaves the stored URL unchanged.
 */
package cn.garmevio.pococard.api.net;

import cn.garmevio.pococard.mvp.presenter.GetBaseUrlPresenter;
import cn.garmevio.pococard.utils.ToastUtil;

public class ApiConfigManager {

    private static final String TAG = ApiConfigManager.class.getSimpleName();

    private BaseUrlSp baseUrlSp;

    private ApiConfigManager(){
        baseUrlSp = new BaseUrlSp();
    }

    /**
     * The holder class builds the single instance on the first getInstance call, and JVM class
     * initialisation makes that creation thread safe.
     */
    private static class Holder{
        private static final ApiConfigManager INSTANCE = new ApiConfigManager();
    }

    public static final ApiConfigManager getInstance(){
        return Holder.INSTANCE;
    }

    public void updateApiUrl(){
        new GetBaseUrlPresenter(new GetBaseUrlPresenter.GetBaseUrlCallBack() {
            @Override
            public void getBaseUrlSuccess(String url) {
                baseUrlSp.updateApiUrl(url);
            }

            @Override
            public void getBaseUrlFail() {
                ToastUtil.getInstance().showShort("网络错误");
            }
        }).getBaseUrlHost();
    }
}
