/*
 * Sets an activity's status bar colour and system UI flags according to API level, doing nothing
 * below Lollipop.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

public class StatusBarUtil {
    /**
     * 设置沉浸式，状态栏字体颜色
     *
     * @param activity  activity
     * @param colorId   对应颜色id
     * @param oldColor  老版本颜色值
     * @param darkColor true：内容延伸到状态栏下方（沉浸式），false：不延伸；6.0 及以上两种情况状态栏字体均为深色
     */
    public static void setStatusBar(Activity activity, int colorId, int oldColor, boolean darkColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (darkColor) {
                // LAYOUT_FULLSCREEN | LAYOUT_STABLE
                int systemUiVisibility = 1280;
                // On Marshmallow and up the value becomes 9472 = 1280 + 8192, the light-status-bar
                // flag added, giving dark status text over content laid out behind the bar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorId));
                    // additionally LIGHT_STATUS_BAR
                    systemUiVisibility = 9472;
                } else {
                    // Before Marshmallow oldColor is passed to getColor, so it must be a colour
                    // resource id, not a raw colour value.
                    activity.getWindow().setStatusBarColor(activity.getResources().getColor(oldColor));
                }
                activity.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // This sets the light-status-bar flag alone, replacing any layout flags set
                // earlier on the decor view.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorId));
            } else {
                activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, oldColor));
            }
        }
    }
}
