package cn.garmevio.pococard.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class StartAppUtil {
    public static final String QQ_NAME = "com.tencent.mobileqq";
    public static final String WECHAT_NAME = "com.tencent.mm";

    public static boolean checkApkExist(Context context, String packageName) {

        if (TextUtils.isEmpty(packageName))
            return false;
        // GET_UNINSTALLED_PACKAGES also finds apps removed with their data kept. A lookup failure
        // shows a toast naming the app and returns false.
        try {
            context.getPackageManager()
                    .getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            if (QQ_NAME.equals(packageName)) {
                ToastUtil.getInstance().showShort("QQ未安装");
            } else if (WECHAT_NAME.equals(packageName)) {
                ToastUtil.getInstance().showShort("微信未安装");
            } else {
                ToastUtil.getInstance().showShort("应用未安装");
            }
            return false;
        }
    }

    public static void startApp(Context context, String packageName) {
        // If the package is not found, the only effect is the toast from checkApkExist. A package
        // that has no launch intent (removed with its data kept, or no launcher) shows "应用未安装".
        if (checkApkExist(context, packageName)) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent == null) {
                ToastUtil.getInstance().showShort("应用未安装");
            } else {
                context.startActivity(intent);
            }
        }

    }
}
