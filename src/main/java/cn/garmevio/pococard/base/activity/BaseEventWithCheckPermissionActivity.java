package cn.garmevio.pococard.base.activity;

import android.Manifest;

import androidx.databinding.ViewDataBinding;

import cn.garmevio.pococard.bean.eventbus.NotifyPermissionRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A CheckPermissionsActivity registered with EventBus while alive. A page that shows the
 * permission gate posts NotifyPermissionRequest, and the storage and location permissions are
 * asked for again here; the answer comes back through the permission callbacks.
 */
public abstract class BaseEventWithCheckPermissionActivity<B extends ViewDataBinding> extends CheckPermissionsActivity<B> {

    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    @Override
    void beforeInitView() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyPermissionRequest(NotifyPermissionRequest request) {
        checkPermissions(PERMISSIONS);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
