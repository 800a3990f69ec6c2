package cn.garmevio.pococard.utils;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Writes an uncaught exception's stack trace to a file under PathUtils.getCrashLogPath, then
 * hands the exception on to the handler that was installed before.
 */
public class CrashApphandler implements Thread.UncaughtExceptionHandler {

    private static final CrashApphandler INSTANCE = new CrashApphandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    private CrashApphandler() {
    }

    public static CrashApphandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            File file = new File(PathUtils.getCrashLogPath(mContext), "crash_" + System.currentTimeMillis() + ".log");
            try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
                ex.printStackTrace(writer);
            }
        } catch (Exception ignored) {
            // the log is best effort; the exception still goes on below
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
