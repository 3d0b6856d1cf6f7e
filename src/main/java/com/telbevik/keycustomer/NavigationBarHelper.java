/*
 * Decides whether a navigation bar is shown by comparing two stored display heights. If one is
 * shown, it reads the platform's navigation bar height resource in pixels.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;

public final class NavigationBarHelper {
    public static final NavigationBarHelper INSTANCE;

    static {
        NavigationBarHelper navigationBarHelper = new NavigationBarHelper();
        INSTANCE = navigationBarHelper;
    }

    public final boolean hasNavigationBar() {
        Integer appDisplayHeight = MainApp.getInstance().getUserSp().appDisplayHeight().get();
        Integer realDisplayHeight = MainApp.getInstance().getUserSp().realDisplayHeight().get();
        // Unboxing needs a stored app height; a null value throws NullPointerException here.
        int appHeight = appDisplayHeight;
        Intrinsics.checkExpressionValueIsNotNull(realDisplayHeight, "realHeight");
        // A bar is assumed when the app height is below the real height; for example, 2160 against
        // 2280 gives true.
        return Intrinsics.compare(appHeight, realDisplayHeight) < 0;
    }

    public static final int getNavigationBarHeight(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (INSTANCE.hasNavigationBar()) {
            Resources resources = context.getResources();
            int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the resource is not found, and the method then falls
            // through to 0.
            if (identifier > 0) {
                return resources.getDimensionPixelSize(identifier);
            }
        }
        return 0;
    }
}
