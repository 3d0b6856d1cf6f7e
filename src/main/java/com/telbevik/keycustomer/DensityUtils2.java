/*
 * Conversion and resource helpers. dp, sp, getColor and getDrawable use MainApp.getInstance(), so
 * they need no Context, but they only work once the application instance exists. They follow the
 * app's configuration, not an activity's.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * dp/sp 与像素换算，以及按应用 Context 取颜色和图片。
 */
public final class DensityUtils2 {

    private DensityUtils2() {
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds positive values half up: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    /** 以应用 Context 把 dp 换算为像素。 */
    public static int dp(float dpValue) {
        return dip2px(MainApp.getInstance(), dpValue);
    }

    /** 以应用 Context 把 sp 换算为像素。 */
    public static float sp(float spValue) {
        // Unlike dp, this returns an unrounded float that already includes the user's font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                MainApp.getInstance().getResources().getDisplayMetrics());
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(MainApp.getInstance(), colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(MainApp.getInstance(), drawableRes);
    }
}
