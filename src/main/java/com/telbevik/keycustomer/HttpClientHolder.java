/*
 * Process-wide singleton that holds one shared logging interceptor and hands out OkHttp builders
 * copied from ServiceFactory's client.
 */
package com.telbevik.keycustomer;

import okhttp3.OkHttpClient;

/**
 * 商城接口共用的 OkHttp 客户端及其日志拦截器；日志级别由 LogSettings 的调试开关设置
 */
public final class HttpClientHolder {
    private static final HttpClientHolder INSTANCE = new HttpClientHolder();

    private final LoggingInterceptor loggingInterceptor = new LoggingInterceptor();

    private HttpClientHolder() {
    }

    public static HttpClientHolder getInstance() {
        return INSTANCE;
    }

    public LoggingInterceptor getLoggingInterceptor() {
        return loggingInterceptor;
    }

    public OkHttpClient.Builder newBuilder() {
        // Each call returns a fresh builder that starts from the shared client's configuration;
        // changing the builder does not alter the shared client.
        return ServiceFactory.getClient().newBuilder();
    }
}
