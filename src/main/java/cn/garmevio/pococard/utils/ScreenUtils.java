/*
 * Reads screen and system bar sizes in pixels and sets full-screen window flags. The static
 * methods take a context; one instance method reads the width of the context held since
 * construction.
 */
package cn.garmevio.pococard.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * Screen sizes in px and the full-screen window flags.
 */
public class ScreenUtils {

    private final Context mContext;

    public ScreenUtils(Context context) {
        mContext = context;
    }

    public int getWidth() {
        return getWidth(mContext);
    }

    /**
     * Resource display metrics give the size available to the app, which can leave out system
     * bars.
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The whole window height, status and navigation bars included.
     */
    public static int getWindowHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the full display, bars included, unlike getHeight.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return getDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Activity activity) {
        return getDimen(activity, "navigation_bar_height");
    }

    private static int getDimen(Context context, String name) {
        // Looks up a platform dimension by name in the "android" package. getIdentifier returns 0
        // when the name is unknown, and then the size is 0.
        int resourceId = context.getResources().getIdentifier(name, "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int dip2px(Context context, float dpValue) {
        return DimenUtils.dip2px(context, dpValue);
    }

    public static void fullScreen(Activity activity) {
        // FLAG_FULLSCREEN hides the status bar. The layout flags let content extend under it and
        // keep the layout from shifting when bars appear or hide.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
