/*
 * Keeps the open activities that callers register and unregister, so that release can finish them
 * all and exitApp can then end the process.
 */
package com.telbevik.keycustomer;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开中的页面，用于整体退出
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // There is no duplicate check: adding twice stores two entries, and remove drops only one.
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有页面
     */
    public void release() {
        // The loop runs over a copy, so removeActivity calls made during finish can't disturb it.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /**
     * 关闭所有页面并结束进程
     */
    public void exitApp() {
        release();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
