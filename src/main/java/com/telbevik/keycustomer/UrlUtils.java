/*
 * Sets one query parameter on a URL string, replacing every earlier value of that name.
 */
package com.telbevik.keycustomer;

import android.net.Uri;
import android.text.TextUtils;

/**
 * url 参数处理
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * 加一个查询参数（已有同名参数时替换），保留 # 之后的部分
     */
    public static String addParam(String url, String key, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return url;
        }
        Uri uri = Uri.parse(url);
        // The query is rebuilt from the parsed names, so the other parameters keep their values
        // and order, and the fragment stays on the builder.
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!name.equals(key)) {
                for (String v : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, v);
                }
            }
        }
        // The new parameter always goes last. For example, a=1&k=2&b=3 with k=5 becomes
        // a=1&b=3&k=5, and a null value gives "k=".
        builder.appendQueryParameter(key, value == null ? "" : value);
        return builder.build().toString();
    }
}
