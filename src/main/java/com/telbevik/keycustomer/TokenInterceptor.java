/*
 * Adds the saved token to every request that passes through this OkHttp interceptor, so each call
 * carries the current login state.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * 商城接口的登录态：把 UserSp 中保存的 token 放到每个请求的 "token" 请求头上
 */
public final class TokenInterceptor implements Interceptor {
    public static final String HEADER_TOKEN = "token";

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The token is read again for each request, so a token saved after login applies to the
        // next call without rebuilding the client.
        String token = MainApp.getInstance().getUserSp().token().get();
        // With no token the request goes out unchanged. header() replaces any token header the
        // caller already set.
        if (!TextUtils.isEmpty(token)) {
            request = request.newBuilder().header(HEADER_TOKEN, token).build();
        }
        return chain.proceed(request);
    }
}
