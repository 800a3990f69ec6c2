/*
 * Keeps one static stack of live activities and finishes them in bulk, by class, or down to a
 * given class. Every method works on the same static collection, and none of them synchronizes
 * access to it.
 */
package cn.garmevio.pococard.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The open activities, oldest first; the base activities add and remove themselves.
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void finishActivity(Class<?> cls) {
        // Iterates over a copy so that removing inside the loop cannot throw
        // ConcurrentModificationException. Every open activity of that class is finished, not only
        // the newest.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }

    /**
     * Finishes every activity above the newest one of the given class.
     */
    public void returnToActivity(Class<?> cls) {
        // If no activity of cls is open, this pops and finishes every activity.
        while (!activityStack.isEmpty() && !activityStack.peek().getClass().equals(cls)) {
            activityStack.pop().finish();
        }
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        // finish only schedules destruction, so the stack is cleared here; the later
        // removeActivity calls from onDestroy then find nothing.
        activityStack.clear();
    }

    public void AppExit(Context context, boolean isBackground) {
        finishAllActivity();
        // With isBackground true, only the activities close and the process keeps running.
        if (!isBackground) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
