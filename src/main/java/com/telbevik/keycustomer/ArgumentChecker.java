/*
 * Rejects null or empty strings with IllegalArgumentException, whose message always says the url
 * is empty.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;

/**
 * 参数检查：不满足时抛 IllegalArgumentException
 */
public final class ArgumentChecker {

    private ArgumentChecker() {
    }

    public static void checkArgument(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("url is empty");
        }
    }
}
