/*
 * OkHttp Authenticator that never retries. It throws if response is null and otherwise returns
 * null, so OkHttp hands the challenge response back to the caller.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class NullResponseInterceptor implements Authenticator {
    @Override
    public Request authenticate(Route route, Response response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        return null;
    }
}
