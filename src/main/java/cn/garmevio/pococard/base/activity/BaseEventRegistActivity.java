package cn.garmevio.pococard.base.activity;

import androidx.databinding.ViewDataBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * A BaseActivity registered with EventBus from before initView until it is destroyed.
 */
public abstract class BaseEventRegistActivity<B extends ViewDataBinding> extends BaseActivity<B> {

    @Override
    void beforeInitView() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
