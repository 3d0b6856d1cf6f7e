package com.telbevik.keycustomer;
import okhttp3.Interceptor;

import android.content.Context;

public class UserAgentInterceptor implements Interceptor {

    public Context appContext;

    public UserAgentInterceptor(Context context) {
        // Keeps the application context rather than the one passed in, so a held Activity is not
        // leaked by a long-lived interceptor.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) {
        Request originalRequest = chain.T();
        // Replaces any existing User-Agent header before the request proceeds down the chain.
        originalRequest = originalRequest.i()
                .c("User-Agent", DeviceInfo.getUserAgent(appContext))
                .b();
        return chain.a(originalRequest);
    }
}
