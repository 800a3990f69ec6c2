package cn.garmevio.pococard.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * A BaseFragment registered with EventBus from before initView until its view is destroyed.
 * mNeedLoad stays true until the first initEventAndData has run.
 */
public abstract class BaseRegistEventFragment<B extends ViewDataBinding> extends BaseFragment<B> {

    protected boolean mNeedLoad = true;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onViewCreated(view, savedInstanceState);
        mNeedLoad = false;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
