/*
 * Small string helpers for paths and URI origins.
 */
package com.telbevik.keycustomer;

import android.net.Uri;
import android.text.TextUtils;

/**
 * 链接工具类
 */
public class UrlUtils2 {
    /**
     * 开头不是"/"时补上"/"
     */
    public static String addLeadingSlash(final String url) {
        // Null and already-slashed input come back unchanged; "a/b" becomes "/a/b".
        if (url == null || url.startsWith("/")) {
            return url;
        }
        return "/" + url;
    }

    public static String getOrigin(final Uri parse) {
        return parse == null
                ? null
                : buildOrigin(parse.getScheme(), parse.getHost());
    }

    public static String buildOrigin(final String scheme, final String host) {
        return emptyIfNull(toLowerCaseOrNull(scheme))
                + "://"
                + emptyIfNull(toLowerCaseOrNull(host));
    }

    public static String emptyIfNull(final String value) {
        return value == null ? "" : value;
    }

    public static String toLowerCaseOrNull(final String s) {
        // Null and empty input are returned as given, so null stays null for emptyIfNull to
        // replace.
        return !TextUtils.isEmpty(s) ? s.toLowerCase() : s;
    }

}
