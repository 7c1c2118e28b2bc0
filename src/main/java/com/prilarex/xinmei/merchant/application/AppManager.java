/*
 * A lazily created singleton that holds a stack of activities, which callers add themselves.
 * finishActivity drops and finishes one activity, while AppExit finishes every recorded one and
 * empties the stack.
 */
package com.prilarex.xinmei.merchant.application;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * 记录打开的 Activity，用于关闭单个页面或退出应用
 */
public class AppManager {

    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // Adding the same activity twice records it twice, and finishActivity then removes only
        // the first entry.
        activityStack.add(activity);
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有记录的页面，退出应用
     */
    public void AppExit(Context context) {
        for (Activity activity : activityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop rather than during it, because removing from the Stack while
        // iterating over it would throw ConcurrentModificationException.
        activityStack.clear();
    }
}
