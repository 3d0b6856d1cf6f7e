/*
 * Loads the mc-signature native library when the class loads and exposes its native check on a
 * Context.
 */
package com.telbevik.keycustomer.mcsignature;

import android.content.Context;

public class MCSignUtils {
    static {
        System.loadLibrary("mc-signature");
    }
    public static native boolean checkSha1(Context context);
}
