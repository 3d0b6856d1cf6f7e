/*
 * Reads and writes the login module's values in the private SharedPreferences file mc_login_sp.
 * Every method opens the file through sp, which falls back to the application context when none is
 * given.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录模块的本地存储（票据、上次登录的手机号与方式、三方昵称头像等）
 */
public final class TicketStore {
    /**
     * Renaming this file would leave values saved under the old name unread.
     */
    public static final String FILE = "mc_login_sp";

    private TicketStore() {
    }

    private static SharedPreferences sp(Context context) {
        // A null context falls back to AppConstants.getAppContext(), so callers without a context
        // can still use the store.
        Context c = context != null ? context : AppConstants.getAppContext();
        return c.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk later, so a following
        // getString already sees the new value.
        sp(null).edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key reads as "".
        return getString(null, key, "");
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int def) {
        return sp(context).getInt(key, def);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long def) {
        return sp(context).getLong(key, def);
    }
}
