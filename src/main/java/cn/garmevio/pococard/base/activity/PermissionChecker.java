package cn.garmevio.pococard.base.activity;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The runtime-permission request shared by the checking activities.
 */
class PermissionChecker {

    static final int PERMISSION_REQUEST_CODE = 0;
    static final int GRANTED = 0;
    static final int DENIED = 1;
    static final int NEVER_ASK_AGAIN = 2;

    /**
     * Asks for the permissions not granted yet; true when there are none.
     */
    static boolean check(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        return false;
    }

    static int result(Activity activity, String[] permissions, int[] grantResults) {
        int result = GRANTED;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    return NEVER_ASK_AGAIN;
                }
                result = DENIED;
            }
        }
        return result;
    }
}
