/*
 * Static, mutable holder of an application Context and a FileProvider authority; appContext is
 * null until some code assigns it.
 */
package com.telbevik.keycustomer;

import android.content.Context;

/**
 * 微信分享的应用环境：应用 Context 和 FileProvider 的 authority（见 AndroidManifest 的 provider）
 */
public final class ShareConfig {
    public static Context appContext;
    public static String fileProviderAuthority = "com.telbevik.keycustomer.provider";

    private ShareConfig() {
    }
}
