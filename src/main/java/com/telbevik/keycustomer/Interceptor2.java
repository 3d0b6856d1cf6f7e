/*
 * One link in the router's interceptor chain, handed the request and the callback that resumes or
 * ends it.
 */
package com.telbevik.keycustomer;

/**
 * 路由拦截器：处理完调用 callback.onNext() 继续，调用 callback.onComplete(resultCode) 结束。
 */
public interface Interceptor2 {
    void intercept(McUriRequest request, McUriCallback callback);
}
