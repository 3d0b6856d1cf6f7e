package com.telbevik.keycustomer;

import android.content.res.Resources;

/**
 * dp 与 px 换算（按系统屏幕密度）
 */
public final class DensityUtils3 {
    private DensityUtils3() {
    }

    public static float dipToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float dpToPx(float dp) {
        return dipToPx(dp);
    }

    public static int dp2px(double dp) {
        return (int) (dipToPx((float) dp) + 0.5f);
    }
}
