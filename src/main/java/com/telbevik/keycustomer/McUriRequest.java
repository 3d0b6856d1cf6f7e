/*
 * Mutable request passed through the uri handlers. The uri is never null, because both
 * constructors and setUri replace null with Uri.EMPTY. Handlers share data through the fields map
 * and read it back with type-checked getters that fall back to a default. The scheme-host string
 * is computed lazily and cached, and setUri clears the cache so the next call recomputes it for
 * the new uri.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

/**
 * 一次uri跳转请求：context、uri，以及处理过程中各Handler之间传递的字段。
 */
public class McUriRequest {
    /**
     * 跳转失败原因，{@link RouterErrorHandler} 读取
     */
    public static final String FIELD_ERROR_MSG = "com.telbevik.android.sdk.router.core.error.msg";
    /**
     * 跳转结果码（200成功，404未找到，400参数错误...）
     */
    public static final String FIELD_RESULT_CODE = "com.telbevik.android.sdk.router.core.result";

    public final Context context;
    public Uri uri;
    public final HashMap<String, Object> fields = new HashMap<>();
    public String schemeHost;

    public McUriRequest(Context context, Uri uri) {
        this.context = context;
        this.uri = uri == null ? Uri.EMPTY : uri;
    }

    public McUriRequest(Context context, String uri) {
        this(context, uri == null ? null : Uri.parse(uri));
    }

    public Context getContext() {
        return context;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri == null ? Uri.EMPTY : uri;
        this.schemeHost = null;
    }

    /**
     * 小写的 scheme://host，{@link UriAnnotationHandler} 按它找路由表
     */
    public String getSchemeHost() {
        if (schemeHost == null) {
            schemeHost = UrlUtils2.getOrigin(uri);
        }
        return schemeHost;
    }

    public McUriRequest putField(String key, Object value) {
        // A null key is silently dropped. A null value is stored, but getExtra then returns the
        // default, because null fails isInstance.
        if (key != null) {
            fields.put(key, value);
        }
        return this;
    }

    public <T> T getExtra(Class<T> type, String key) {
        return getExtra(type, key, null);
    }

    public <T> T getExtra(Class<T> type, String key, T defaultValue) {
        Object value = fields.get(key);
        // isInstance is false both for null and for a value of the wrong type, e.g. a String
        // stored under FIELD_RESULT_CODE makes getResultCode return 0.
        if (type.isInstance(value)) {
            return type.cast(value);
        }
        return defaultValue;
    }

    public String getString(String key, String defaultValue) {
        return getExtra(String.class, key, defaultValue);
    }

    public int getResultCode() {
        return getExtra(Integer.class, FIELD_RESULT_CODE, 0);
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
