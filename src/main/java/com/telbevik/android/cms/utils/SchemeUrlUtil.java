/*
 * Appends map entries to a URL as encoded query parameters through Uri.Builder, keeping any
 * existing query. A null url returns null, and an empty or null map returns the url untouched.
 */
package com.telbevik.android.cms.utils;

import android.net.Uri;

import java.util.Map;

/**
 * 拼接跳转链接：把参数作为 query 追加到 url 后（已有的 query 保留）
 */
public class SchemeUrlUtil {

    public static String composeUrl(String url, Map<String, String> params) {
        if (url == null) {
            return null;
        }
        if (params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                // Entries with a null key or value are skipped. appendQueryParameter adds rather
                // than replaces, so a key already in the url then appears twice.
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }
}
