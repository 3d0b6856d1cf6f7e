/*
 * Holds one shared, eagerly created set of theme values in mutable public fields. The default
 * colors are parsed once into static constants and copied into the instance fields, which callers
 * may change at runtime.
 */
package com.telbevik.keycustomer;

import android.graphics.Color;

public class ThemeConfig {
    public static final int defaultPrimaryColor = Color.parseColor("#0DAF52");
    public static final int defaultTitleColor = Color.parseColor("#333333");
    public static final int defaultContentColor = Color.parseColor("#666666");
    /**
     * Created when the class loads, so getInstance always returns this same object.
     */
    public static final ThemeConfig instance = new ThemeConfig();

    /**
     * 全局字体大小
     */
    public float textSize = 20;

    /**
     * 主色调
     */
    public int primaryColor = defaultPrimaryColor;

    /**
     * 标题色
     */
    public int titleColor = defaultTitleColor;

    /**
     * 内容字体色
     */
    public int contentColor = defaultContentColor;

    /**
     * 全局背景色
     */
    public int backgroundColor = Color.WHITE;

    public static ThemeConfig getInstance() {
        return instance;
    }
}
