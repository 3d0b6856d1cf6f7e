/*
 * Holds 15-second connect and read timeouts and three environment base URLs, all computed from
 * UrlMap.mallApiUrl with a trailing slash dropped.
 */
package com.telbevik.keycustomer;

/**
 * 设备安全接口的服务地址：各环境都指向应用自己的服务端设置（UrlMap.mallApiUrl）
 */
public class ApiConstants {
    public static final int CONNECT_TIMEOUT_SECONDS = 15;
    public static final int READ_TIMEOUT_SECONDS = 15;
    public static String BASE_URL_ENV_1 = baseUrl();
    public static String BASE_URL_ENV_2 = baseUrl();
    public static String BASE_URL_ENV_3 = baseUrl();

    private static String baseUrl() {
        String url = UrlMap.mallApiUrl == null ? "" : UrlMap.mallApiUrl;
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
