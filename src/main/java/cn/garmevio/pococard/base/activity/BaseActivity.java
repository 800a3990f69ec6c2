package cn.garmevio.pococard.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import cn.garmevio.pococard.base.AppManager;
import cn.garmevio.pococard.base.BaseView;

/**
 * Sets the content through createDataBinding, then runs initView and initEventAndData.
 * mBinding is null for a layout that has no binding class.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity implements BaseView {

    protected B mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        initStatusBar();
        mBinding = createDataBinding(savedInstanceState);
        beforeInitView();
        initView();
        initEventAndData();
    }

    void beforeInitView() {
    }

    protected void initStatusBar() {
    }

    protected abstract B createDataBinding(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initEventAndData();

    /**
     * Page statistics: called with true when the page shows and false when it leaves.
     */
    protected abstract void initBdTj(String page, boolean isResume);

    @Override
    protected void onResume() {
        super.onResume();
        initBdTj(getClass().getSimpleName(), true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        initBdTj(getClass().getSimpleName(), false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }
}
