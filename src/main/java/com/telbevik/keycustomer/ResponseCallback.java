package com.telbevik.keycustomer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns every outcome into one BaseResponse for the callback. A failure becomes the NetworkError
 * code with null data, and a null body becomes the ServerError code.
 */
public final class ResponseCallback implements ApiCall.Consumer<BaseResponse<?>> {
    public final Function1 callback;

    public ResponseCallback(Function1 callback) {
        this.callback = callback;
    }

    public void onFailure(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        callback.invoke(new BaseResponse<>(VerifyResult.NetworkError.getCode(), null));
    }

    @Override
    public void accept(BaseResponse<?> body) {
        callback.invoke(body != null ? body : new BaseResponse<>(VerifyResult.ServerError.getCode(), null));
    }
}
