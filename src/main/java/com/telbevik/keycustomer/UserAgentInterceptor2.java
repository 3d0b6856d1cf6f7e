package com.telbevik.keycustomer;
import okhttp3.Interceptor;

public final class UserAgentInterceptor2 implements Interceptor {

    @Override
    public Response intercept(Chain chain) {
        Request.Builder
                requestBuilder = chain.request().newBuilder();
        // Every request passing through this interceptor gets PhoneUtil's user agent.
        requestBuilder.header("User-Agent", PhoneUtil.INSTANCE.getUserAgent());
        Response response = chain.proceed(requestBuilder.build());

        return response;
    }


}
