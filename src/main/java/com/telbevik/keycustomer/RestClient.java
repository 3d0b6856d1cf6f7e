/*
 * Builds REST service implementations from interfaces. create returns a dynamic proxy that, for
 * each method call, resolves the method's annotated path against the base URL and wraps the
 * request in an HttpCall, which it hands to the call adapter factory. An HttpCall sends nothing
 * until it is subscribed; then it serializes the method's body argument to JSON with the converter
 * factory's Gson and posts it through the shared OkHttpClient, and ServiceFactory.enqueue handles
 * the response. The Builder must supply a parseable base URL, while the client, converter and
 * adapter fall back to defaults.
 */
package com.telbevik.keycustomer;

import com.google.gson.Gson;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 按接口方法上的路径注解生成服务实现的 REST 客户端（与 {@link ServiceFactory} 同一套注解），
 * 基地址与 HTTP 客户端由 Builder 指定。服务方法返回 {@link ApiCall}，订阅时以 JSON 请求体 POST。
 */
public final class RestClient {
    private final HttpUrl baseUrl;
    private final OkHttpClient client;
    private final ConverterFactory converterFactory;
    private final CallAdapterFactory callAdapterFactory;

    RestClient(Builder builder) {
        // An unparseable base URL makes HttpUrl.parse return null, so construction fails here
        // rather than at the first request.
        this.baseUrl = HttpUrl.parse(builder.baseUrl);
        if (this.baseUrl == null) {
            throw new IllegalArgumentException("Illegal URL: " + builder.baseUrl);
        }
        this.client = builder.client != null ? builder.client : new OkHttpClient();
        this.converterFactory = builder.converterFactory != null ? builder.converterFactory : ConverterFactory.create();
        this.callAdapterFactory = builder.callAdapterFactory != null ? builder.callAdapterFactory : CallAdapterFactory.create();
    }

    public HttpUrl baseUrl() {
        return baseUrl;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // Object methods such as toString or equals are invoked on the handler itself and
                // never turned into requests.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                Type returnType = method.getGenericReturnType();
                // The return type must be generic so that its first type argument can serve as the
                // result type for JSON parsing; a raw return type is rejected.
                if (!(returnType instanceof ParameterizedType)) {
                    throw new IllegalArgumentException("Service methods must return ApiCall<T>: " + method);
                }
                Type resultType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
                // resolve follows URL reference rules: a base ending in .../a/ with path x/y gives
                // .../a/x/y, a base ending in .../a/b drops b, and a path starting with / replaces
                // the whole base path.
                HttpUrl url = baseUrl.resolve(ServiceFactory.pathOf(method));
                if (url == null) {
                    throw new IllegalArgumentException("Malformed URL. Base: " + baseUrl + ", Relative: " + ServiceFactory.pathOf(method));
                }
                return callAdapterFactory.adapt(new HttpCall<>(url, ServiceFactory.bodyOf(method, args), resultType));
            }
        });
    }

    /**
     * 一次 HTTP 调用：请求在 OkHttp 的线程池里执行
     */
    final class HttpCall<T> extends ApiCall<T> {
        private final HttpUrl url;
        private final Object body;
        private final Type resultType;

        HttpCall(HttpUrl url, Object body, Type resultType) {
            this.url = url;
            this.body = body;
            this.resultType = resultType;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void subscribeActual(final ApiObserver<? super T> observer) {
            // A new flag and a new OkHttp Call are made on every subscription, so subscribing
            // twice sends the request twice.
            final AtomicBoolean disposed = new AtomicBoolean();
            final Gson gson = converterFactory.gson();
            // A missing body still sends an empty JSON object, so every request has a JSON body.
            String json = body == null ? "{}" : gson.toJson(body);
            final Call call = client.newCall(new Request.Builder().url(url)
                    .post(RequestBody.create(json, ServiceFactory.JSON)).build());
            ServiceFactory.enqueue(call, disposed, gson, resultType, null, url, observer);
        }
    }

    public static final class Builder {
        String baseUrl;
        OkHttpClient client;
        ConverterFactory converterFactory;
        CallAdapterFactory callAdapterFactory;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        /**
         * Each call replaces the factory set before it; the builder keeps only one converter
         * factory and one call adapter factory.
         */
        public Builder addConverterFactory(ConverterFactory factory) {
            this.converterFactory = factory;
            return this;
        }

        public Builder addCallAdapterFactory(CallAdapterFactory factory) {
            this.callAdapterFactory = factory;
            return this;
        }

        public RestClient build() {
            return new RestClient(this);
        }
    }
}
