/*
 * Interceptor that requires a RealChain, opens a new exchange through the chain's call, and
 * proceeds with the original request on a copy of the chain that carries that exchange.
 */
package com.telbevik.keycustomer;
import okhttp3.Interceptor;

/**
 * 网络拦截器
 */
public final class RequestInterceptor implements Interceptor {
    public static final RequestInterceptor INSTANCE = new RequestInterceptor();
    @Override
    public Response intercept(Chain paramChain) {
        RealChain rchain = (RealChain) paramChain;
        // 以新建立的交换复制链后继续处理原请求
        Response response = RealChain.copyWithDefaults(rchain, 0, rchain.getCall().initExchange(rchain), null, 0, 0, 0, 61, null)
                .proceed(rchain.request());
        return response;
    }
}
