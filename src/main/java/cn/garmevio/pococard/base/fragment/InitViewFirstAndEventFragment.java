package cn.garmevio.pococard.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * A BaseFragment that runs initView first, then registers with EventBus before
 * initEventAndData; it stays registered until its view is destroyed.
 */
public abstract class InitViewFirstAndEventFragment<B extends ViewDataBinding> extends BaseFragment<B> {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initView();
        EventBus.getDefault().register(this);
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
