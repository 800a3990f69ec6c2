/*
 * Sets up process-wide services at startup and tracks which activity is in front. onCreate stores
 * the instance statically, initializes CrashApphandler, registers lifecycle callbacks, opens the
 * greenDAO database and builds the Retrofit API, in that order. Static getters then hand out the
 * context and current activity, and through the instance the DAO session and API. The resume and
 * stop callbacks keep the foreground flag, the current activity and the time the app left the
 * foreground in static fields. restartApp relaunches the splash screen and ends the old process.
 */
package cn.garmevio.pococard;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import cn.garmevio.pococard.api.PocoApi;
import cn.garmevio.pococard.api.net.RetrofitServiceManager;
import cn.garmevio.pococard.base.AppManager;
import cn.garmevio.pococard.db.greendao_utils.QFOpenHelper;
import cn.garmevio.pococard.greendao.gen.DaoMaster;
import cn.garmevio.pococard.greendao.gen.DaoSession;
import cn.garmevio.pococard.utils.CrashApphandler;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = "MyApplication";
    /**
     * Assigned only in onCreate, so getAppContext and getInstances return null only before
     * onCreate has run.
     */
    private static MyApplication mContext;
    private static Activity mCurrentActivity;
    private static boolean needCheckToken = true;
    private static boolean isActive = false;// 应用是否处于前台
    private static long lastActiveTime;// 上次活动时间
    private static final int MAX_AD_TIME = 30*60;
    private static final int MAX_BACKGROUND_TIME = 60;

    private PocoApi mApi;
    private RefWatcher mRefWatcher;
    private DaoSession mDaoSession;
    private DaoMaster mDaoMaster;
    private SQLiteDatabase db;
    private QFOpenHelper mHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        CrashApphandler.getInstance().init(this);
        registerActivityLifecycleCallbacks(this);
        setDatabase();
        initApi(BuildConfig.DEBUG);
    }

    private void initApi(boolean isDebug) {
        mApi = RetrofitServiceManager.getInstance(isDebug).create(PocoApi.class);
    }

    public PocoApi getApi() {
        return mApi;
    }

    private void initLeakcanary() {
        mRefWatcher = LeakCanary.install(this);
    }

    /**
     * Casts the application object of the given context to this class and returns the watcher
     * stored by initLeakcanary, which is null until that method has run.
     */
    public static RefWatcher getRefWatcher(Context context) {
        return ((MyApplication) context.getApplicationContext()).mRefWatcher;
    }

    private void setDatabase() {
        // Opens the database file named poco-db synchronously during startup;
        // IdentityScopeType.None keeps no identity cache in the session, so loading the same row
        // twice gives two separate objects.
        mHelper = new QFOpenHelper(this, "poco-db", null);
        db = mHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession(IdentityScopeType.None);
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    public SQLiteDatabase getDb() {
        return db;
    }

    public static Context getAppContext() {
        return mContext;
    }

    public static Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public static MyApplication getInstances() {
        return mContext;
    }

    private Thread.UncaughtExceptionHandler restartHandler = new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            restartApp();
        }
    };

    /**
     * Looks for a running process named after this package with IMPORTANCE_FOREGROUND; a null
     * process list counts as background.
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device
        ActivityManager activityManager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Every resume updates the current activity; the foreground flag is set again only after
        // onActivityStopped has cleared it.
        mCurrentActivity =  activity;
        if (!isActive) {
            appBackToFore(activity);
        }
    }

    // 从后台切换到前台
    private void appBackToFore(Activity activity) {
        isActive = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // When one activity stops while another of this app is still shown, the process stays in
        // the foreground, so state resets only when the whole app leaves it. lastActiveTime is
        // stored in seconds: 90500 ms gives 90.
        if (!isAppOnForeground()) {
            isActive = false;
            needCheckToken = true;
            lastActiveTime = System.currentTimeMillis() / 1000;
            mCurrentActivity = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context rather
     * than an activity; the splash launch is requested before finishAllActivity and killProcess
     * end the current process.
     */
    public void restartApp() {
        //发现发生异常则关闭应用，并清空堆栈
        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        AppManager.getAppManager().finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
