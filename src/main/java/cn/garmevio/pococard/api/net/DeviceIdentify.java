/*
 * Static lookups of four device identifiers: the OS release string, the Wi-Fi MAC, the IMEI and
 * the Android ID. Each call reads from a system service or the secure settings again, and nothing
 * is cached between calls.
 */
package cn.garmevio.pococard.api.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cn.garmevio.pococard.MyApplication;

/**
 * Identifiers of the device sent with a request. An identifier the system withholds is "".
 */
public class DeviceIdentify {

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    @SuppressLint("HardwareIds")
    public static String MAC(Context context) {
        // The system service is fetched from the application context, not from the caller's
        // context.
        WifiManager manager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager.getConnectionInfo();
        // A null WifiInfo or a null address yields "" instead of throwing.
        return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String IMEI(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // getDeviceId can also return null, for example on a device without a phone radio.
            String imei = manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            // Without READ_PHONE_STATE (and always from Android 10 on) the IMEI is withheld.
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID() {
        // Reads through MyApplication's static context, so it needs no caller context but works
        // only once the application object exists.
        String id = Settings.Secure.getString(MyApplication.getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
