/*
 * Ties the binding to the fragment's view lifecycle. onCreateView creates and keeps the binding,
 * onViewCreated runs the two setup hooks once the hierarchy exists, onResume and onPause report to
 * initBdTj, and onDestroyView drops the binding. Subclasses should touch mBinding only between
 * onCreateView and onDestroyView.
 */
package cn.garmevio.pococard.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import cn.garmevio.pococard.base.BaseView;

/**
 * Inflates getLayoutId through data binding, then runs initView and initEventAndData once the
 * view exists. mBinding is null while the fragment has no view.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment implements BaseView {

    protected B mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // getLayoutId must name a data-binding layout; otherwise inflate returns null and this
        // line throws NullPointerException.
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initEventAndData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name is the runtime subclass's simple name, so each concrete fragment reports
        // under its own class.
        initBdTj(getClass().getSimpleName(), true);
    }

    @Override
    public void onPause() {
        super.onPause();
        initBdTj(getClass().getSimpleName(), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the released views are not held while the fragment instance lives on,
        // for example on the back stack.
        mBinding = null;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initEventAndData();

    protected abstract void initBdTj(String page, boolean isResume);
}
