/*
 * Re-exports the share-panel dialog layout resource id from R as a constant.
 */
package com.telbevik.keycustomer;

/**
 * 分享面板的布局
 */
public final class ShareLayouts {
    public static final int mc_share_ui_dialog = R.layout.mc_share_ui_dialog;

    private ShareLayouts() {
    }
}
