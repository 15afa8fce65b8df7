/*
 * Keeps one process-wide stack of open activities that callers add to and remove from. finishAll
 * asks every tracked activity to finish and empties the stack, and exitApp does the same before
 * killing the process.
 */
package com.evberix.mobile.user.support;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * Activity 栈管理
 */
public class AppManager {

    private static AppManager instance;
    private Stack<Activity> activityStack = new Stack<Activity>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void finishAll() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        // The stack is cleared after the loop rather than one item at a time, because changing it
        // while the for-each walks it would throw.
        activityStack.clear();
    }

    /**
     * 退出应用
     */
    public void exitApp(Context context) {
        finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
