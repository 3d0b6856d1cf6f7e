/*
 * Static shortcuts that read login state and user id from the SettingsManager instance for a
 * context.
 */
package com.telbevik.keycustomer;

import android.content.Context;

public class SettingsHelper {
    public static boolean isLoggedIn(Context context) {
        return SettingsManager.getInstance(context).isLoggedIn();
    }

    public static String getUserId(Context context) {
        return SettingsManager.getInstance(context).getUserId();
    }
}
