/*
 * Constant aliases for the default header button drawables (arrow, more, scan and share), so other
 * code can refer to them through one class. The private constructor prevents instantiation.
 */
package com.telbevik.keycustomer;

/**
 * 头部默认按钮图标
 */
public final class IconResources {
    public static final int mc_jsbridge_ui_icon_arrow = R.drawable.mc_jsbridge_ui_icon_arrow;
    public static final int mc_jsbridge_ui_icon_more = R.drawable.mc_jsbridge_ui_icon_more;
    public static final int mc_jsbridge_ui_icon_scan = R.drawable.mc_jsbridge_ui_icon_scan;
    public static final int mc_jsbridge_ui_icon_share = R.drawable.mc_jsbridge_ui_icon_share;

    private IconResources() {
    }
}
