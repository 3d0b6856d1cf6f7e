/*
 * Exposes the default icon for more-menu entries as a public constant.
 */
package com.telbevik.keycustomer;

/**
 * 更多菜单条目的默认图标
 */
public final class JsBridgeDrawable {
    public static final int mcjsbridge_ui_icon_default = R.drawable.mcjsbridge_ui_icon_default;

    private JsBridgeDrawable() {
    }
}
