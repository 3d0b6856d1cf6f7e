/*
 * Static helpers for a TextView used as a button: one styles it and enables or disables it, and
 * the other throttles clicks through a shared timestamp.
 */
package com.telbevik.keycustomer;
import androidx.annotation.DrawableRes;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

public class ButtonUtil {

    /**
     * Shared by all callers and starts at 0, so the first isRapidClick call sees a huge gap and
     * returns false.
     */
    public static long lastClickTime;

    /**
     * The red shape is recoloured with warnColor, while the gray shape keeps its own colour. Both
     * casts need the drawables to be GradientDrawable shapes.
     */
    public static void applyStyle(Context context, boolean canClick, TextView button) {
        if (canClick) {
            GradientDrawable drawable = (GradientDrawable) ColorUtils.getDrawable(context, R.drawable.shape_bg_red);
            drawable.setColor(AppConstants.warnColor);
            drawable.setCornerRadius(DensityUtils3.dipToPx(AppConstants.defaultSpacing));
            button.setBackground(drawable);
            button.setEnabled(true);
        } else {
            GradientDrawable drawable = (GradientDrawable) ColorUtils.getDrawable(context, R.drawable.shape_bg_gray);
            drawable.setCornerRadius(DensityUtils3.dipToPx(AppConstants.defaultSpacing));
            button.setBackground(drawable);
            button.setEnabled(false);
        }
    }

    // Returns true when called again less than 500 ms after the previous call.
    public synchronized static boolean isRapidClick() {
        long time = System.currentTimeMillis();
        long diff = time - lastClickTime;
        // Updated on every call, rapid or not. Calls at 1000, 1300 and 1700 ms give gaps of 300
        // and 400, so both later calls return true.
        lastClickTime = time;

        return (diff < 500);
    }
}
