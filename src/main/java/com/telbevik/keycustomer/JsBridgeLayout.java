/*
 * Public constant for the more-menu entry layout.
 */
package com.telbevik.keycustomer;

/**
 * 更多菜单条目的布局
 */
public final class JsBridgeLayout {
    public static final int mc_jsbridge_ui_ext_item_view = R.layout.mc_jsbridge_ui_ext_item_view;

    private JsBridgeLayout() {
    }
}
