/*
 * Answers whether the device is online and what kind of link it uses, both from the active network
 * that ConnectivityManager reports, and reads the carrier name from TelephonyManager.
 * checkNetState and getAPNType share getActiveNetwork and treat a missing network and an
 * unconnected one the same way.
 */
package cn.garmevio.pococard.api.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network state of the device.
 */
public class NetWorkHelper {

    private static final int NETTYPE_NONE = 0;
    private static final int NETTYPE_WIFI = 1;
    private static final int NETTYPE_MOBILE = 2;

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when no network is active, and both callers check for that.
        return manager.getActiveNetworkInfo();
    }

    /**
     * True while a network is connected.
     */
    public static boolean checkNetState(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * The connection type: 0 none, 1 Wi-Fi, 2 mobile.
     */
    public static int getAPNType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || !info.isConnected()) {
            return NETTYPE_NONE;
        }
        // Any connected type other than Wi-Fi, such as ethernet, is reported as 2 (mobile).
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETTYPE_WIFI : NETTYPE_MOBILE;
    }

    public static String getNetworkOperatorName(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getNetworkOperatorName();
    }
}
