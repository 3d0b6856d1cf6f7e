/*
 * Public constant for the layout of the more-menu dialog.
 */
package com.telbevik.keycustomer;

/**
 * 更多菜单弹框的布局
 */
public final class JsBridgeLayoutRes {
    public static final int mc_jsbridge_ui_ext_buttons = R.layout.mc_jsbridge_ui_ext_buttons;

    private JsBridgeLayoutRes() {
    }
}
