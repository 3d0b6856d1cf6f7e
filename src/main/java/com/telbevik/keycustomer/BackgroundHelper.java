/*
 * Builds a two-state drawable whose layers draw a divider strip with the fill color inset below
 * it.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 弹框按钮背景：顶部一条分割线，按下时变灰。
 */
public final class BackgroundHelper {

    private static final int NORMAL_COLOR = Color.WHITE;
    private static final int PRESSED_COLOR = Color.parseColor("#EEEEEE");

    private BackgroundHelper() {
    }

    public static Drawable createBackground(Context context, int dividerColor) {
        // Half a dp, but at least one pixel. Example: density 3 gives 1, density 4 gives 2, and
        // density 1 rounds to 0, which is raised to 1.
        int line = Math.max(1, (int) (context.getResources().getDisplayMetrics().density * 0.5f));
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, withTopLine(PRESSED_COLOR, dividerColor, line));
        // The empty state set matches every state, so it must be added after the pressed state.
        drawable.addState(new int[0], withTopLine(NORMAL_COLOR, dividerColor, line));
        return drawable;
    }

    private static Drawable withTopLine(int fillColor, int dividerColor, int line) {
        LayerDrawable layers = new LayerDrawable(new Drawable[]{new ColorDrawable(dividerColor), new ColorDrawable(fillColor)});
        // Insetting the fill by line pixels from the top leaves that many pixels of divider
        // showing.
        layers.setLayerInset(1, 0, line, 0, 0);
        return layers;
    }
}
