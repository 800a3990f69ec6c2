/*
 * Shows toasts through a lazily created singleton that holds one shared Toast and one Handler.
 * Below Android P (API 28), each call reuses that shared Toast: it updates the text, duration and
 * gravity and shows it again, so a new message replaces the one on screen. On P and above,
 * showShort creates a new Toast for each call, while showLong and showDelay still use the shared
 * one.
 */
package cn.garmevio.pococard.utils;

import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import cn.garmevio.pococard.MyApplication;

public class ToastUtil {
    private static Toast toast;
    private static Handler mHandler;
    /**
     * Runs once, on the thread that first calls getInstance. new Handler() binds to that thread's
     * Looper and throws if it has none, so the first call must come from a Looper thread, normally
     * the main thread.
     */
    private ToastUtil() {
        toast = Toast.makeText(MyApplication.getAppContext(), "", Toast.LENGTH_LONG);
        mHandler = new Handler();
    }
    /**
     * The JVM initializes the holder class only on first access and does so under its class-init
     * lock, which makes creating the instance lazy and thread-safe without explicit locking.
     */
    private static class Holder {
        private final static ToastUtil INSTANCE = new ToastUtil();
    }
    public final static ToastUtil getInstance() {
        return Holder.INSTANCE;
    }
    /**
     * 短时间显示 Toast
     *
     * @param msg 内容
     */
    public void showShort(String msg) {
        // On P and above, a new centered-default Toast is shown. On older versions, the shared
        // Toast is shown centered via show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Toast.makeText(MyApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
        }else {
            toast.setDuration(Toast.LENGTH_SHORT);
            show(msg);
        }
    }
    /**
     * 短时间显示 Toast
     *
     * @param resId 内容
     */
    public void showShort(int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Toast.makeText(MyApplication.getAppContext(), MyApplication.getAppContext().getString(resId), Toast.LENGTH_SHORT).show();
        }else {
            toast.setDuration(Toast.LENGTH_SHORT);
            show(MyApplication.getAppContext().getString(resId));
        }

    }
    /**
     * 长时间显示 Toast
     *
     * @param msg 内容
     */
    public void showLong(String msg) {
        // The shared Toast is used on every version, placed at the bottom rather than the center.
        toast.setDuration(Toast.LENGTH_LONG);
        showBottom(msg);
    }
    /**
     * 显示后延时取消
     *
     * @param msg 内容
     * @param delayMillis 取消前的延时毫秒
     */
    public void showDelay(String msg, long delayMillis) {
        show(msg);
        // No duration is set here, so the toast uses whatever the shared Toast last had,
        // LENGTH_LONG at first. The delayed cancel hides the shared Toast whatever text it holds
        // when the delay ends.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    return;
                }
                toast.cancel();
            }
        }, delayMillis);
    }
    private void show(String msg) {
        toast.setText(msg);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    private void showBottom(String msg) {
        toast.setText(msg);
        // The bottom offset is the value DimenUtils.dip2px returns for 30 with the application
        // context.
        toast.setGravity(Gravity.BOTTOM,0,DimenUtils.dip2px(MyApplication.getAppContext(),30));
        toast.show();
    }
}
