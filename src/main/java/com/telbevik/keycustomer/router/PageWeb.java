/*
 * Route handler that accepts every request and opens its full URI in the in-app web page, passing
 * the spm query value along.
 */
package com.telbevik.keycustomer.router;

import android.net.Uri;

import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.McUriCallback;
import com.telbevik.keycustomer.McUriHandler;
import com.telbevik.keycustomer.McUriRequest;
import com.telbevik.keycustomer.PageRouter;
import com.telbevik.keycustomer.ui.mcwebview.WebViewActivity;

/**
 * 在应用内 H5 页面（PageRouter internalUrl，key 9）打开请求的地址
 */
public final class PageWeb extends McUriHandler {
    @Override
    public boolean shouldHandle(McUriRequest mcUriRequest) {
        // Returns true for every request, so wherever this handler is registered it takes every
        // route that reaches it.
        return true;
    }

    @Override
    public void handleInternal(McUriRequest mcUriRequest, McUriCallback mcUriCallback) {
        Uri uri = mcUriRequest.getUri();
        // pageParam is set on the shared enum constant just before startPage, so the page that
        // opens receives this request's parameters.
        BaseParams.PageType page = BaseParams.PageType.internalUrl;
        // getQueryParameter gives null when spm is absent, and the whole URI, query included,
        // becomes the page address.
        page.pageParam = new WebViewActivity.WebViewParams(uri.getQueryParameter("spm"), uri.toString());
        PageRouter.getInstance().startPage(page, null);
        // Completes with 200 right after asking to start the page; this handler reports no other
        // code.
        mcUriCallback.complete(200);
    }
}
