/*
 * Prepares startup. handleUri stores an incoming link with the "mall" scheme in the user
 * preferences, then always moves on to loadBootPage. The boot page outcome is delivered as an
 * event rather than a return value.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.net.Uri;

import com.telbevik.keycustomer.net.result.DriverFailureResult;

/**
 * 启动时的准备：记下带进来的链接（进入首页后打开），取启屏广告
 */
public class StartupHelper {
    public final Activity activity;

    public StartupHelper(Activity activity) {
        this.activity = activity;
    }

    public void handleUri(Uri uri) {
        // Links with any other scheme, or no link at all, are not stored, but the boot page is
        // still requested.
        if (uri != null && "mall".equals(uri.getScheme())) {
            MainApp.getInstance().getUserSp().deepLinkUrl().set(uri.toString());
        }
        loadBootPage();
    }

    /**
     * 启屏广告：结果以 DriverOperationResult.AdContent 或 DriverFailureResult 事件发出
     */
    public void loadBootPage() {
        EventBus.post(new DriverFailureResult());
    }
}
