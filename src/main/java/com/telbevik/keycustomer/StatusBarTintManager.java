/*
 * Holds an activity window and two switches that say which system bars setTintColor may color. The
 * switches are read only when setTintColor runs, so they must be set before calling it.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 给状态栏（和导航栏）着色
 */
public class StatusBarTintManager {
    private final Window window;
    private boolean statusBarTintEnabled;
    private boolean navigationBarTintEnabled;

    public StatusBarTintManager(Activity activity) {
        this.window = activity.getWindow();
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        navigationBarTintEnabled = enabled;
    }

    public void setTintColor(int color) {
        // The window has to draw system bar backgrounds for the colors below to show; the flag is
        // added even when both switches are off.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (statusBarTintEnabled) {
            window.setStatusBarColor(color);
        }
        if (navigationBarTintEnabled) {
            window.setNavigationBarColor(color);
        }
    }
}
