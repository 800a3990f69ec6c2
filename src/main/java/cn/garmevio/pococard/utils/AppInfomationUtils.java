package cn.garmevio.pococard.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.garmevio.pococard.BuildConfig;

/**
 * What a request tells the server about the app: platform, app, version and whether the
 * parameters are encrypted.
 */
public class AppInfomationUtils {

    public String getPhoneType() {
        return "android";
    }

    public String getAppName() {
        return BuildConfig.APPLICATION_ID;
    }

    /**
     * The is_enc flag: 1 for encrypted parameters, else 0.
     */
    public int getEncrypt(boolean isEncrypt) {
        return isEncrypt ? 1 : 0;
    }

    /**
     * The version name ("1.2.0") when isName, else the version code.
     */
    public static String getVersion(Context context, boolean isName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return isName ? info.versionName : String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }
}
