/*
 * Narrows the requested permissions to those not yet granted, requests only those, and turns the
 * outcome into one of the two abstract callbacks. Subclasses call checkPermissions and implement
 * both callbacks. Every request uses code 0, so the code cannot tell two requests apart.
 */
package cn.garmevio.pococard.base.activity;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A BaseActivity that asks for runtime permissions; the answer comes back through
 * receivePermissionRequest, or rejectPermissionRequest with whether "never ask again" was chosen.
 */
public abstract class CheckPermissionsActivity<B extends ViewDataBinding> extends BaseActivity<B> {

    /**
     * onRequestPermissionsResult passes on whatever code arrives without comparing it to this one.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;

    /**
     * Asks for the permissions not granted yet; with none left, they count as received at once.
     */
    protected void checkPermissions(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // When everything is already granted, no dialog appears and receivePermissionRequest runs
        // inside this call.
        if (denied.isEmpty()) {
            receivePermissionRequest(PERMISSION_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // granted starts true, so an empty grantResults, which the system delivers when a request
        // is interrupted, counts as received.
        boolean granted = true;
        boolean neverAskAgain = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                // shouldShowRequestPermissionRationale returns false after a denial with "never
                // ask again". One such permission among several sets the flag; for example,
                // storage denied once and location denied permanently gives true.
                neverAskAgain |= !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
            }
        }
        if (granted) {
            receivePermissionRequest(requestCode);
        } else {
            rejectPermissionRequest(neverAskAgain, requestCode);
        }
    }

    protected abstract void receivePermissionRequest(int requestCode);

    protected abstract void rejectPermissionRequest(boolean neverAskAgain, int requestCode);
}
