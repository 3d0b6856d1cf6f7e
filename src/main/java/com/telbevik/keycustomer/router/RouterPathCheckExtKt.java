package com.telbevik.keycustomer.router;

import android.net.Uri;

import com.telbevik.keycustomer.UrlBuilder;

public final class RouterPathCheckExtKt {
    public static final Uri joinPathIfPathIsNull(Uri uri) {
        if (!UrlBuilder.matches(uri.toString(), "^mall://(.*)$")) {
            return uri;
        }
        CharSequence path = uri.getPath();
        return !(path == null || path.length() == 0) ? uri : uri.buildUpon().path("/").build();
    }
}
