/*
 * Callback interface that receives a web view together with bridge data.
 */
package com.telbevik.keycustomer;

import com.telbevik.android.sdk.jsbridge.MCWebView;

public interface JsBridgeHandler {
    void handle(MCWebView webView, JsBridgeData data);
}
