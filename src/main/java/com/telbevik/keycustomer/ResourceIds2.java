/*
 * Re-exports the view ids of the JS bridge web container and its header as constants in one class,
 * so other code can refer to them here; each constant copies the matching generated R.id value
 * when this class is initialized.
 */
package com.telbevik.keycustomer;

/**
 * JS bridge 网页容器和头部的控件 id
 */
public final class ResourceIds2 {
    public static final int clHeader = R.id.clHeader;
    public static final int clParent = R.id.clParent;
    public static final int progressBar = R.id.progressBar;
    public static final int id_mc_jsbridge_ui_srl = R.id.id_mc_jsbridge_ui_srl;
    public static final int id_mc_jsbridge_ui_webview = R.id.id_mc_jsbridge_ui_webview;
    public static final int id_mc_jsbridge_ui_webview_header = R.id.id_mc_jsbridge_ui_webview_header;
    public static final int id_mc_jsbridge_ui_webview_header_bg_image = R.id.id_mc_jsbridge_ui_webview_header_bg_image;
    public static final int id_mc_jsbridge_ui_webview_header_button_tag = R.id.id_mc_jsbridge_ui_webview_header_button_tag;
    public static final int id_mc_jsbridge_ui_webview_header_left_buttons = R.id.id_mc_jsbridge_ui_webview_header_left_buttons;
    public static final int id_mc_jsbridge_ui_webview_header_right_buttons = R.id.id_mc_jsbridge_ui_webview_header_right_buttons;
    public static final int id_mc_jsbridge_ui_webview_header_title = R.id.id_mc_jsbridge_ui_webview_header_title;
    public static final int id_mc_jsbridge_ui_webview_header_title_bg_image = R.id.id_mc_jsbridge_ui_webview_header_title_bg_image;
    public static final int id_mc_jsbridge_ui_webview_header_title_image = R.id.id_mc_jsbridge_ui_webview_header_title_image;
    public static final int id_mc_jsbridge_ui_webview_header_title_text = R.id.id_mc_jsbridge_ui_webview_header_title_text;

    /**
     * The private constructor keeps other code from creating instances; the class holds no
     * instance state and is used only through its static fields.
     */
    private ResourceIds2() {
    }
}
