/* Stand-in for the Baidu Map SDK, which can't be had (no registry serves it): the SDK start-up; it only remembers that it was initialised. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static volatile boolean initialized;

    public static void initialize(Context context) {
        initialized = context != null;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
