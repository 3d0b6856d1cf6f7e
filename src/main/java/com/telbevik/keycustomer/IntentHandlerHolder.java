/*
 * Static hook that forwards intent handling to a replaceable handler, which starts as
 * IntentHandlers.DEFAULT.
 */
package com.telbevik.keycustomer;

import android.content.Intent;

/**
 * @Description: 跳转逻辑
 */
public class IntentHandlerHolder {
    public static IntentHandler handler = IntentHandlers.DEFAULT;

    public static int handle(McUriRequest mcUriRequest, Intent intent) {
        return handler.handle(mcUriRequest, intent);
    }
}
