/*
 * Turns two back presses within a given interval into an exit signal, remembering only the time of
 * the press that showed the tip.
 */
package cn.garmevio.pococard.utils;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.Toast;

/**
 * Back pressed twice within the interval exits: the first press shows the tip, the second tells
 * the listener.
 */
public class DoubleClickExit {

    private final Activity mActivity;
    private ExiteAppListener mListener;
    private long mLastClickTime;

    public DoubleClickExit(Activity activity) {
        mActivity = activity;
    }

    public void setExiteListener(ExiteAppListener listener) {
        mListener = listener;
    }

    public boolean onKeyClick(int keyCode, int tipsResId, long interval) {
        // Other keys return false so the caller handles them; back always returns true.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        long now = System.currentTimeMillis();
        // Example with interval 2000: a press at 0 shows the tip, a press at 1500 signals exit.
        // The time is not reset on exit, so later quick presses signal too.
        if (now - mLastClickTime > interval) {
            mLastClickTime = now;
            Toast.makeText(mActivity, tipsResId, Toast.LENGTH_SHORT).show();
        } else if (mListener != null) {
            mListener.setEixteApp(true);
        }
        return true;
    }

    public interface ExiteAppListener {
        void setEixteApp(boolean isExit);
    }
}
