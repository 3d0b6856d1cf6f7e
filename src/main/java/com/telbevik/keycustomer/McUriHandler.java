/*
 * Base class for one step of uri routing. handle either passes the request on, runs it directly,
 * or runs it after an optional interceptor chain. The chain is created only when the first
 * non-null interceptor is added, so a handler without interceptors skips interception entirely.
 */
package com.telbevik.keycustomer;

/**
 * 处理某一类uri跳转的Handler。先走拦截器，再由 shouldHandle / handleInternal 处理。
 */
public abstract class McUriHandler {

    public InterceptorChain interceptors;

    /**
     * Null interceptors are ignored, and the method returns this so calls can be chained.
     */
    public McUriHandler addInterceptor(Interceptor2 interceptor) {
        if (interceptor != null) {
            if (interceptors == null) {
                interceptors = new InterceptorChain();
            }
            interceptors.addInterceptor(interceptor);
        }
        return this;
    }

    public McUriHandler addInterceptors(Interceptor2... interceptors) {
        if (interceptors != null) {
            for (Interceptor2 interceptor : interceptors) {
                addInterceptor(interceptor);
            }
        }
        return this;
    }

    /**
     * 不处理的请求交给下一个（onNext），处理的请求先经过拦截器。
     */
    public void handle(final McUriRequest request, final McUriCallback callback) {
        if (!shouldHandle(request)) {
            callback.onNext();
            return;
        }
        if (interceptors == null) {
            handleInternal(request, callback);
            return;
        }
        // When the chain finishes, handleInternal runs with the original callback. A result code
        // reported through onIndexChanged completes the original callback with that code.
        interceptors.intercept(request, new McUriCallback() {
            @Override
            public void onFinished() {
                handleInternal(request, callback);
            }

            @Override
            public void onIndexChanged(int resultCode) {
                callback.onComplete(resultCode);
            }
        });
    }

    public abstract boolean shouldHandle(McUriRequest request);

    public abstract void handleInternal(McUriRequest request, McUriCallback callback);
}
