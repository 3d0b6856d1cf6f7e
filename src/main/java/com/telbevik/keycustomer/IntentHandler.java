/*
 * Contract for starting the Activity behind a router request; handle reads the two named request
 * fields for intent extras and an optional request code.
 */
package com.telbevik.keycustomer;

import android.content.Intent;

/**
 * 用请求启动Activity，返回结果码
 */
public interface IntentHandler {
    /**
     * 传给目标Activity的extras（Bundle）
     */
    String FIELD_INTENT_EXTRA = "com.telbevik.android.sdk.router.activity.intent_extra";
    /**
     * startActivityForResult 的 requestCode（Integer），context 须是 Activity
     */
    String FIELD_REQUEST_CODE = "com.telbevik.android.sdk.router.activity.request_code";

    int handle(McUriRequest request, Intent intent);
}
