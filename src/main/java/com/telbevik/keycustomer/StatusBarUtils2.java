/*
 * Sets status and navigation bar colors on an activity's window, with the behavior chosen by API
 * level and two flags. From KitKat up to before Lollipop it only makes the status bar translucent.
 * From Lollipop on it clears translucency, styles the bars through SystemBarStyler, enables system
 * bar backgrounds and applies both colors. Exceptions are printed and swallowed.
 */
package com.telbevik.keycustomer;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils2 {
    public static void setStatusBarColor(ActivityBase activity, int statusColor, int navColor, boolean isTransparent) {
        // Runs only from API M and always passes false for both flags, which selects the branch
        // that requests FEATURE_NO_TITLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            applyStatusBarStyle(activity, false, false, statusColor, navColor, isTransparent);
        }
    }

    public static void applyStatusBarStyle(ActivityBase activity, boolean isWhiteColor, boolean dealNavigation, int statusColor, int navColor, boolean isTransparent) {
        try {
            Window window = activity.getWindow();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (isWhiteColor && dealNavigation) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    SystemBarStyler.apply(activity, isWhiteColor, isWhiteColor, statusColor == 0, isTransparent);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } else if (!isWhiteColor && !dealNavigation) {
                    // requestFeature must come before the activity's content is set; called later
                    // it throws, the catch below prints the error, and neither bar color is
                    // applied.
                    window.requestFeature(Window.FEATURE_NO_TITLE);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    SystemBarStyler.apply(activity, isWhiteColor, dealNavigation, statusColor == 0, isTransparent);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } else if (!isWhiteColor && dealNavigation) {
                    window.requestFeature(Window.FEATURE_NO_TITLE);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    SystemBarStyler.apply(activity, isWhiteColor, dealNavigation, statusColor == 0, isTransparent);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } else {
                    // White without navigation handling leaves the window untouched, including its
                    // colors.
                    return;
                }
                // Bar colors take effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
                // translucent status cleared, so they are set after the flag changes above.
                window.setStatusBarColor(statusColor);
                window.setNavigationBarColor(navColor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
