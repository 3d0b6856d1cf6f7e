/*
 * Public constants for the container, icon and text view ids used by the more-menu entry layout.
 */
package com.telbevik.keycustomer;

/**
 * 更多菜单条目的控件 id
 */
public final class JsBridgeId {
    public static final int mc_bridge_ui_ext_cl = R.id.mc_bridge_ui_ext_cl;
    public static final int mc_bridge_ui_ext_iv = R.id.mc_bridge_ui_ext_iv;
    public static final int mc_bridge_ui_ext_tv = R.id.mc_bridge_ui_ext_tv;
    public static final int mc_jsbridge_ui_ext_container = R.id.mc_jsbridge_ui_ext_container;

    private JsBridgeId() {
    }
}
