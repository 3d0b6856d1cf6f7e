/*
 * Stand-in for the Dingxiang captcha SDK (com.dingxiang.mobile.captcha), which can't be had: it is a
 * manually distributed AAR that no registry serves. The real view loads the slider puzzle from the
 * maker's servers in a WebView; this stand-in has no puzzle to load, so startToLoad answers
 * "not available": it reports DXCAPTCHA_FAIL with a "msg" of "not available" and never succeeds.
 */
package com.dingxiang.mobile.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class DXCaptchaView extends FrameLayout {
    private String appId;
    private Map<String, Object> config;
    private boolean destroyed;

    public DXCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(String appId) {
        this.appId = appId;
    }

    public void initConfig(Map<String, Object> config) {
        this.config = config;
    }

    public void startToLoad(final DXCaptchaListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("msg", "not available");
                listener.handleEvent(null, DXCaptchaEvent.DXCAPTCHA_FAIL, params);
            }
        });
    }

    /**
     * Does nothing here, so no new event follows; the real view loads a fresh puzzle.
     */
    public void reload() {
    }

    public void destroy() {
        destroyed = true;
    }
}
