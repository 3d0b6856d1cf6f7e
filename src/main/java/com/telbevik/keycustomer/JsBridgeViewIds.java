/*
 * Public constants for the view ids inside a header button (badge, icon, title) and inside the
 * more-menu dialog (title image, title text, recycler view), kept together for the code that looks
 * them up.
 */
package com.telbevik.keycustomer;

/**
 * 头部按钮和更多菜单的控件 id
 */
public final class JsBridgeViewIds {
    public static final int id_mc_jsbridge_ui_webview_header_button_badge = R.id.id_mc_jsbridge_ui_webview_header_button_badge;
    public static final int id_mc_jsbridge_ui_webview_header_button_icon = R.id.id_mc_jsbridge_ui_webview_header_button_icon;
    public static final int id_mc_jsbridge_ui_webview_header_button_title = R.id.id_mc_jsbridge_ui_webview_header_button_title;
    public static final int mc_bridge_ui_iv_title = R.id.mc_bridge_ui_iv_title;
    public static final int mc_bridge_ui_rv = R.id.mc_bridge_ui_rv;
    public static final int mc_bridge_ui_tv_title = R.id.mc_bridge_ui_tv_title;

    private JsBridgeViewIds() {
    }
}
