/*
 * Wraps one app-wide SharedPreferences file, opened through the application context so that no
 * Activity is held.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 常购清单按公司存的本地数据（SharedPreferences "purchase_cache"）
 */
public class CacheStore {

    public final SharedPreferences prefs;

    public CacheStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("purchase_cache", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    /**
     * 删掉这些 key 的数据
     */
    public void clear(String... keys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        // apply writes asynchronously: reads see the removal at once, but it reaches disk later.
        editor.apply();
    }
}
