/*
 * Logs each script string through LogUtils.debug before passing it unchanged to MCWebView's
 * evaluateJavascriptOnMainThread, so every script evaluated this way appears in the debug log.
 */
package com.telbevik.loginlibrary.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.telbevik.android.sdk.jsbridge.MCWebView;
import com.telbevik.keycustomer.LogUtils;

public class MCPWebView extends MCWebView {
    public MCPWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void evaluateJavascriptOnMainThread(String jsString) {
        LogUtils.debug("MCPWebView", jsString);
        super.evaluateJavascriptOnMainThread(jsString);
    }
}
