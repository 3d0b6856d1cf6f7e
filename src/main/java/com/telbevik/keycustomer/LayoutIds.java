/*
 * Re-exposes two layout ids from R as constants; the private constructor keeps the class from
 * being instantiated.
 */
package com.telbevik.keycustomer;

/**
 * JS bridge 网页容器的布局
 */
public final class LayoutIds {
    public static final int mc_jsbridge_ui_webview = R.layout.mc_jsbridge_ui_webview;
    public static final int mc_jsbridge_ui_webview_header = R.layout.mc_jsbridge_ui_webview_header;

    private LayoutIds() {
    }
}
