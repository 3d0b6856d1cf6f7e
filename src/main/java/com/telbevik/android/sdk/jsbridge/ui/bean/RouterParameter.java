/*
 * Carries a navigation target url and its extra parameters. params is held as a raw string rather
 * than as a parsed object.
 */
package com.telbevik.android.sdk.jsbridge.ui.bean;

import androidx.annotation.Keep;

/**
 * navigateTo 参数：跳转地址和附带的 JSON
 */
@Keep
public class RouterParameter {
    private String url;
    private String params;


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
