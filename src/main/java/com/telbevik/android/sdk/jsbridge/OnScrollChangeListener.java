/*
 * Callback contract that receives a web view's new and previous scroll offsets.
 */
package com.telbevik.android.sdk.jsbridge;

/**
 * MCWebView 内容滚动回调
 */
public interface OnScrollChangeListener {
    void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
