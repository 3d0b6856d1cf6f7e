/*
 * Reads the platform status bar height and turns color strings, with or without a leading "#",
 * into color ints with a fallback.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

/**
 * 状态栏高度与颜色串解析
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension, so the height is then
        // reported as 0 pixels.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 解析 "#rrggbb" 等颜色串，空串或格式不对时返回 defaultColor
     */
    public static int parseColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        try {
            // A bare "ff0000" gets a "#" prepended and parses like "#ff0000". Any text that
            // Color.parseColor rejects falls through to the catch below.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
