/*
 * String-keyed map that normalizes each key with UrlUtils2.toLowerCaseOrNull on both put and get,
 * so lookups use the same form as storage.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * @Description: hash map 字符串存储
 */
public class StringKeyMap<T> {
    public final HashMap<String, T> map = new HashMap<>();

    public T get(String key) {
        return map.get(UrlUtils2.toLowerCaseOrNull(key));
    }

    public T put(String key, T value) {
        // Empty keys and null values are refused and return null, which is the same result as a
        // fresh insert.
        if (TextUtils.isEmpty(key) || value == null)
            return null;
        return map.put(UrlUtils2.toLowerCaseOrNull(key), value);
    }
}
