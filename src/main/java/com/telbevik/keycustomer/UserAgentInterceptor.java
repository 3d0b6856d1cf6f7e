/*
 * OkHttp interceptor that stamps every outgoing request with a User-Agent from DeviceInfo before
 * passing it down the chain.
 */
package com.telbevik.keycustomer;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import android.content.Context;

public class UserAgentInterceptor implements Interceptor {

    public Context appContext;

    public UserAgentInterceptor(Context context) {
        // Storing the application context means the interceptor does not keep the passed-in
        // Activity or other short-lived context alive.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // header() replaces any User-Agent already on the request instead of adding a second one.
        originalRequest = originalRequest.newBuilder()
                .header("User-Agent", DeviceInfo.getUserAgent(appContext))
                .build();
        return chain.proceed(originalRequest);
    }
}
