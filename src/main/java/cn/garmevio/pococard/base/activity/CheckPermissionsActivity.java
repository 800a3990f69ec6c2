package cn.garmevio.pococard.base.activity;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A BaseActivity that asks for runtime permissions; the answer comes back through
 * receivePermissionRequest or rejectPermissionRequest.
 */
public abstract class CheckPermissionsActivity<B extends ViewDataBinding> extends BaseActivity<B> {

    protected void checkPermissions(String[] permissions) {
        if (PermissionChecker.check(this, permissions)) {
            receivePermissionRequest(PermissionChecker.PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int result = PermissionChecker.result(this, permissions, grantResults);
        if (result == PermissionChecker.GRANTED) {
            receivePermissionRequest(requestCode);
        } else {
            rejectPermissionRequest(result == PermissionChecker.NEVER_ASK_AGAIN, requestCode);
        }
    }

    protected abstract void receivePermissionRequest(int requestCode);

    protected abstract void rejectPermissionRequest(boolean neverAskAgain, int requestCode);
}
