/*
 * An OkHttp interceptor that sets the User-Agent header on every outgoing request to the value
 * from PhoneUtil, replacing any earlier value. It then returns the response from the rest of the
 * chain unchanged.
 */
package com.telbevik.keycustomer;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class UserAgentInterceptor2 implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder
                requestBuilder = chain.request().newBuilder();
        requestBuilder.header("User-Agent", PhoneUtil.INSTANCE.getUserAgent());
        Response response = chain.proceed(requestBuilder.build());

        return response;
    }


}
