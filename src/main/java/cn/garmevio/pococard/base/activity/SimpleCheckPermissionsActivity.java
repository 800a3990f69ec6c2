package cn.garmevio.pococard.base.activity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

/**
 * A permission-checking activity with a plain layout (getResId) and no binding.
 */
public abstract class SimpleCheckPermissionsActivity extends CheckPermissionsActivity<ViewDataBinding> {

    @Override
    protected ViewDataBinding createDataBinding(Bundle savedInstanceState) {
        setContentView(getResId());
        return null;
    }

    protected abstract int getResId();

    @Override
    public void showError(String msg) {
    }
}
