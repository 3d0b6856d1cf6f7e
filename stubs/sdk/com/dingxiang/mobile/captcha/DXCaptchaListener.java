/*
 * Stand-in for the Dingxiang captcha SDK (com.dingxiang.mobile.captcha), which can't be had: it is a
 * manually distributed AAR that no registry serves. Only the members the app calls exist.
 */
package com.dingxiang.mobile.captcha;

import android.webkit.WebView;

import java.util.Map;

public interface DXCaptchaListener {
    void handleEvent(WebView view, DXCaptchaEvent event, Map<String, String> params);
}
