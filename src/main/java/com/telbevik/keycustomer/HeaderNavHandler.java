/*
 * A click interceptor that handles only a header button named "back" by delegating to
 * goBackOrFinish. It returns false for any other name, leaving that click unhandled.
 */
package com.telbevik.keycustomer;

import android.view.View;

import com.telbevik.android.sdk.jsbridge.ui.MCWebViewGroup;

/**
 * "back" 按钮：网页能后退就后退，否则关闭页面
 */
public class HeaderNavHandler implements NavClickInterceptor {
    private final MCWebViewGroup webViewGroup;

    public HeaderNavHandler(MCWebViewGroup webViewGroup) {
        this.webViewGroup = webViewGroup;
    }

    @Override
    public boolean accept(View view, String name) {
        if (!"back".equals(name)) {
            return false;
        }
        webViewGroup.goBackOrFinish();
        return true;
    }
}
