/*
 * Holds no state; create returns a new instance, and adapt passes each call on to
 * ApiObservables.Flow.from.
 */
package com.telbevik.keycustomer;

/**
 * {@link RestClient} 的调用适配：把一次 HTTP 调用包装成可组合线程与错误处理的 {@link ApiObservables.Flow}
 */
public final class CallAdapterFactory {
    private CallAdapterFactory() {
    }

    public static CallAdapterFactory create() {
        return new CallAdapterFactory();
    }

    public <T> ApiCall<T> adapt(ApiCall<T> call) {
        return ApiObservables.Flow.from(call);
    }
}
