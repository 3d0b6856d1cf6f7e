/*
 * Converts dp to pixels with the system display metrics, so no Context is needed. Also builds the
 * button styles of the login dialog; the builders ignore their Context parameter.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

/**
 * dp 与 px 换算（按系统屏幕密度）；登录页弹框按钮的默认样式（主按钮、次按钮、单按钮）。
 */
public final class DensityUtils3 {
    private DensityUtils3() {
    }

    public static float dipToPx(float dp) {
        // Returns an unrounded float. dp2px below rounds positive values to the nearest int: 1.5
        // dp at density 3 is 4.5, which becomes 5.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float dpToPx(float dp) {
        return dipToPx(dp);
    }

    public static int dp2px(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5d);
    }

    /** 主按钮：橙色加粗 */
    public static DialogButton createPositiveButton(Context context) {
        return new DialogButton()
                .setTextColorRes(com.telbevik.android.cms.R.color.color_FF6F14)
                .setTextStyle(Typeface.BOLD)
                .setTextSize(16);
    }

    /** 次按钮：灰色 */
    public static DialogButton createNegativeButton(Context context) {
        return new DialogButton()
                .setTextColorRes(com.telbevik.android.cms.R.color.color_666666)
                .setTextSize(16);
    }

    /** 单按钮弹框的按钮，同主按钮 */
    public static DialogButton createButton(Context context) {
        // Builds a new DialogButton on every call, so a caller can change one without affecting
        // others.
        return createPositiveButton(context);
    }
}
