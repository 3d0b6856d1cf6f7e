/*
 * Accepts every request routed to it, passes the whole request to WxmpLauncher.launch, and
 * completes with code 200 as soon as launch returns.
 */
package com.telbevik.keycustomer.router;

import com.telbevik.keycustomer.McUriCallback;
import com.telbevik.keycustomer.McUriHandler;
import com.telbevik.keycustomer.McUriRequest;
import com.telbevik.keycustomer.WxmpLauncher;

public final class PageWxmp extends McUriHandler {
    @Override
    public boolean shouldHandle(McUriRequest mcUriRequest) {
        return true;
    }

    @Override
    public void handleInternal(McUriRequest mcUriRequest, McUriCallback mcUriCallback) {
        WxmpLauncher.launch(mcUriRequest);
        mcUriCallback.complete(200);
    }
}
