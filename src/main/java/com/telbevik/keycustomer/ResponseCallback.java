package com.telbevik.keycustomer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseCallback implements wo3 {
    public final Function1 callback;

    public ResponseCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void a(uo3 call, Throwable t) {
        Intrinsics.f(call, "call");
        Intrinsics.f(t, "t");
        // Transport failures are reported as NetworkError with no data, never as an exception.
        callback.invoke(new ApiResponse<>(ErrorCode.NetworkError.getCode(), null, null));
    }

    @Override
    public void b(uo3 call, kp3 response) {
        Intrinsics.f(call, "call");
        Intrinsics.f(response, "response");
        ApiResponse body = (ApiResponse) response.a();
        // A response with a null body maps to ServerError, so the callback never gets null.
        callback.invoke(body != null ? body : new ApiResponse<>(ErrorCode.ServerError.getCode(), null, null));
    }
}
