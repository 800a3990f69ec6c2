package cn.garmevio.pococard.base.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.garmevio.pococard.base.AppManager;

/**
 * A permission-checking activity with a plain layout (getResId) and no binding.
 */
public abstract class SimpleCheckPermissionsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setContentView(getResId());
        initView();
        initEventAndData();
    }

    protected abstract int getResId();

    protected abstract void initBdTj(String page, boolean isResume);

    protected abstract void initView();

    protected abstract void initEventAndData();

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
