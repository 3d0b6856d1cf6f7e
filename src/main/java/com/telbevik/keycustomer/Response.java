/*
 * Wraps an OkHttp response together with its parsed body: success keeps the body, error stores
 * null, and code, message and isSuccessful all read straight from the raw response.
 */
package com.telbevik.keycustomer;

/**
 * 一次 HTTP 响应：状态码、状态文本与已解析的响应体
 */
public final class Response<T> {
    private final okhttp3.Response raw;
    private final T body;

    private Response(okhttp3.Response raw, T body) {
        this.raw = raw;
        this.body = body;
    }

    public static <T> Response<T> success(T body, okhttp3.Response raw) {
        return new Response<>(raw, body);
    }

    /**
     * Error responses carry no body, so body() returns null for them.
     */
    public static <T> Response<T> error(okhttp3.Response raw) {
        return new Response<>(raw, null);
    }

    public okhttp3.Response raw() {
        return raw;
    }

    public int code() {
        return raw.code();
    }

    public String message() {
        return raw.message();
    }

    public boolean isSuccessful() {
        return raw.isSuccessful();
    }

    public T body() {
        return body;
    }
}
