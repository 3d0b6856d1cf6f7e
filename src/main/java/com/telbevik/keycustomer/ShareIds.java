/*
 * Re-exports the two share-panel button view ids from R as constants.
 */
package com.telbevik.keycustomer;

/**
 * 分享面板的控件 id
 */
public final class ShareIds {
    public static final int wx = R.id.wx;
    public static final int wxMoments = R.id.wxMoments;

    private ShareIds() {
    }
}
