/*
 * Public constant for the layout of a web view header button.
 */
package com.telbevik.keycustomer;

/**
 * 头部按钮的布局
 */
public final class JsBridgeLayoutIds {
    public static final int mc_jsbridge_ui_button_item_view = R.layout.mc_jsbridge_ui_button_item_view;

    private JsBridgeLayoutIds() {
    }
}
