/*
 * Appends a map of query parameters to a Uri, and tests whether a whole string matches a regex.
 */
package com.telbevik.keycustomer;

import android.net.Uri;

import java.util.Map;
import java.util.regex.Pattern;

/**
 * 给链接追加参数
 */
public class UrlBuilder {

    /**
     * 把 params 追加到 uri 的查询参数后面；值为 null 的跳过
     */
    public static Uri buildUrl(Uri uri, Map<?, ?> params) {
        // The same Uri object comes back when there is nothing to add.
        if (params == null || params.isEmpty()) {
            return uri;
        }
        Uri.Builder builder = uri.buildUpon();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                // Keys and values go through String.valueOf, and existing parameters are kept. A
                // name that is already present therefore appears twice.
                builder.appendQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        return builder.build();
    }

    public static boolean matches(String url, String regex) {
        // The whole url must match, and a null url gives false. The pattern is compiled again on
        // every call.
        return url != null && Pattern.compile(regex).matcher(url).matches();
    }
}
