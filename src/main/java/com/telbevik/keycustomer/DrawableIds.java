/*
 * Constant aliases for the button background, divider and default icon drawables used by the JS
 * bridge header; the class cannot be instantiated.
 */
package com.telbevik.keycustomer;

/**
 * JS bridge 头部按钮用到的图片
 */
public final class DrawableIds {
    public static final int mc_jsbridge_ui_shape_button_bg = R.drawable.mc_jsbridge_ui_shape_button_bg;
    public static final int mc_jsbridge_ui_shape_button_divider_10dp = R.drawable.mc_jsbridge_ui_shape_button_divider_10dp;
    public static final int mcjsbridge_ui_icon_default = R.drawable.mcjsbridge_ui_icon_default;

    private DrawableIds() {
    }
}
