/*
 * Turns annotated service interfaces into dynamic proxies whose methods each return a lazy
 * HttpApiCall. create caches one proxy per interface; a call on the proxy reads the method's path
 * annotation, its @Body argument and the T of its ApiCall<T> return type, and nothing goes on the
 * network until that call is subscribed. Subscribing builds a POST on one shared OkHttpClient, and
 * enqueue reports the parsed value or error to the observer, checking disposal at every step. The
 * shared Gson both serializes bodies and parses results.
 */
package com.telbevik.keycustomer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import com.telbevik.keycustomer.net.result.BaseResult;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 商城接口服务工厂：按接口方法上的路径注解（@POST）
 * 生成服务实现。每次调用返回一个 {@link ApiCall}，订阅时以 JSON 请求体 POST 到 UrlMap.mallApiUrl 下的路径，
 * 响应由 {@link GsonResponseBodyConverter} 解析为方法声明的结果类型。
 */
public class ServiceFactory {
    public static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    /**
     * Request bodies and parsed results go through the same JsonNamingStrategy, so field-name
     * mapping is identical in both directions.
     */
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(JsonNamingStrategy.INSTANCE)
            .create();

    /**
     * Volatile so the double-checked lazy init in getClient publishes a fully built client to
     * other threads.
     */
    private static volatile OkHttpClient client;

    /** 每个商城接口结果都先交给它：登录失效的错误码会发出重新登录的事件 */
    private static final ErrorResultHandler ERROR_RESULT_HANDLER = new ErrorResultHandler();

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static Gson getGson() {
        return GSON;
    }

    public static OkHttpClient getClient() {
        // Reading the volatile field into a local once keeps the common path to a single volatile
        // read.
        OkHttpClient c = client;
        if (c == null) {
            synchronized (ServiceFactory.class) {
                c = client;
                if (c == null) {
                    // All three timeouts are 30 seconds. Interceptors run in the order added, so
                    // the logging interceptor sees the request as TokenInterceptor passed it on;
                    // OkHttp consults the authenticator when a response demands authentication
                    // (401 or 407).
                    c = new OkHttpClient.Builder()
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(new TokenInterceptor())
                            .addInterceptor(HttpClientHolder.getInstance().getLoggingInterceptor())
                            .authenticator(new NullResponseInterceptor())
                            .build();
                    client = c;
                }
            }
        }
        return c;
    }

    public <T> T createService(Class<T> service) {
        return create(service);
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        // A concurrent first call may build two proxies and the last put wins; either works alike
        // since the handler keeps no state.
        Object impl = services.get(service);
        if (impl == null) {
            impl = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    // Object methods such as toString, equals and hashCode are answered by the
                    // handler itself and never become requests.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    // Every interface call produces a new, unsent call object; the request is made
                    // only on subscription.
                    return newCall(method, args);
                }
            });
            services.put(service, impl);
        }
        return (T) impl;
    }

    /**
     * 方法的接口路径
     */
    static String pathOf(Method method) {
        // Only @POST is recognised; a method without it fails with IllegalArgumentException when
        // it is called, not when the proxy is created.
        POST post = method.getAnnotation(POST.class);
        if (post != null) {
            return post.value();
        }
        throw new IllegalArgumentException("No path annotation on " + method.getDeclaringClass().getName() + "." + method.getName());
    }

    /**
     * 标有 @Body 的参数作为请求体
     */
    static Object bodyOf(Method method, Object[] args) {
        // The first parameter carrying @Body wins; with none the result is null and
        // subscribeActual posts an empty body.
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Body) {
                    return args[i];
                }
            }
        }
        return null;
    }

    private ApiCall<Object> newCall(Method method, Object[] args) {
        Type returnType = method.getGenericReturnType();
        // Example: a method declared as returning ApiCall<Foo> parses responses into Foo; a raw
        // ApiCall or any other return type is rejected here, at call time.
        if (!(returnType instanceof ParameterizedType) || ((ParameterizedType) returnType).getRawType() != ApiCall.class) {
            throw new IllegalArgumentException("Service methods must return ApiCall<T>: " + method);
        }
        Type resultType = ((ParameterizedType) returnType).getActualTypeArguments()[0];
        String path = pathOf(method);
        Object body = bodyOf(method, args);
        return new HttpApiCall<>(path, body, resultType);
    }

    /**
     * 以 Retrofit 的规则把路径解析到 baseUrl 上："/" 开头的路径相对主机根路径，其余相对 baseUrl
     */
    static HttpUrl resolve(String path) {
        // The base URL is read on every call, so changing UrlMap.mallApiUrl affects later
        // requests. Example with base path /api/v1/: user/info resolves to /api/v1/user/info,
        // while /user/info resolves to /user/info on the same host; a base without the trailing
        // slash, /api/v1, loses its last segment and gives /api/user/info.
        String baseUrl = UrlMap.mallApiUrl;
        HttpUrl base = baseUrl == null ? null : HttpUrl.parse(baseUrl);
        if (base == null) {
            throw new IllegalStateException("Mall API base URL is not set: " + baseUrl);
        }
        HttpUrl url = base.resolve(path);
        if (url == null) {
            throw new IllegalArgumentException("Malformed URL. Base: " + base + ", Relative: " + path);
        }
        return url;
    }

    /**
     * 一次接口调用：订阅时发起 HTTP 请求（OkHttp 线程池中执行），结果或错误交给观察者
     */
    static final class HttpApiCall<T> extends ApiCall<T> {
        private final String path;
        private final Object body;
        private final Type resultType;

        HttpApiCall(String path, Object body, Type resultType) {
            this.path = path;
            this.body = body;
            this.resultType = resultType;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void subscribeActual(final ApiObserver<? super T> observer) {
            // Shared by the subscription and the OkHttp callback; every delivery checks it, so
            // nothing reaches the observer after dispose.
            final AtomicBoolean disposed = new AtomicBoolean();
            final Call call;
            try {
                // A null body is posted as an empty string with the JSON content type.
                String json = body == null ? "" : GSON.toJson(body);
                Request request = new Request.Builder()
                        .url(resolve(path))
                        .post(RequestBody.create(json, JSON))
                        .build();
                call = getClient().newCall(request);
            } catch (RuntimeException e) {
                // Failures while building the request, such as an unset base URL, a malformed path
                // or a serialization error, still get onSubscribe first and then onError; with no
                // call to cancel, this subscription only flips the flag.
                observer.onSubscribe(new ApiSubscription() {
                    @Override
                    public void dispose() {
                        disposed.set(true);
                    }

                    @Override
                    public boolean isDisposed() {
                        return disposed.get();
                    }
                });
                observer.onError(e);
                return;
            }
            // The error-result handler is attached only when the result type is BaseResult or a
            // subtype; other results are parsed without it.
            enqueue(call, disposed, GSON, resultType,
                    BaseResult.class.isAssignableFrom(TypeToken.get(resultType).getRawType()) ? ERROR_RESULT_HANDLER : null,
                    path, observer);
        }
    }

    /**
     * 发出请求并把结果交给观察者（{@link RestClient} 的调用也走这里）：订阅即可取消；HTTP 失败、
     * 解析失败或空响应体都作为错误交出；取消后不再回调。resultCallback 不为 null 时先经它处理结果。
     */
    @SuppressWarnings("unchecked")
    static <T> void enqueue(final Call call, final AtomicBoolean disposed, Gson gson, final Type resultType,
                            final ErrorResultHandler resultCallback, final Object what,
                            final ApiObserver<? super T> observer) {
        // onSubscribe comes before the call is queued, so the observer can dispose before any
        // callback. dispose sets the flag before cancelling, so the IOException that cancellation
        // produces in onFailure is already suppressed.
        observer.onSubscribe(new ApiSubscription() {
            @Override
            public void dispose() {
                disposed.set(true);
                call.cancel();
            }

            @Override
            public boolean isDisposed() {
                return disposed.get();
            }
        });
        // The adapter is looked up once on the subscribing thread and reused by the converter
        // inside the callback.
        final TypeAdapter<T> adapter = (TypeAdapter<T>) gson.getAdapter(TypeToken.get(resultType));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (!disposed.get()) {
                    observer.onError(e);
                }
            }

            @Override
            public void onResponse(Call c, okhttp3.Response response) {
                // A response arriving after dispose is closed to free its connection and then
                // dropped.
                if (disposed.get()) {
                    response.close();
                    return;
                }
                T value;
                try {
                    // A non-2xx response is closed and turned into an HttpException, which the
                    // catch below delivers as onError.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new HttpException(Response.error(response));
                    }
                    GsonResponseBodyConverter<T> converter = new GsonResponseBodyConverter<>(gson, adapter);
                    if (resultCallback != null) {
                        converter.setCallback((com.telbevik.keycustomer.Callback<T>) (com.telbevik.keycustomer.Callback<?>) resultCallback);
                    }
                    value = converter.convert(response.body());
                } catch (Throwable t) {
                    // Catching Throwable routes HTTP errors, parse errors and anything else thrown
                    // by the converter to onError, unless disposed meanwhile.
                    if (!disposed.get()) {
                        observer.onError(t);
                    }
                    return;
                }
                // Checked again because dispose may happen while the body is being parsed.
                if (disposed.get()) {
                    return;
                }
                // A null parse result becomes an error naming what, which for HttpApiCall is the
                // request path.
                if (value == null) {
                    observer.onError(new NullPointerException("Response body is empty: " + what));
                    return;
                }
                // Success always delivers exactly one onNext followed by onComplete.
                observer.onNext(value);
                observer.onComplete();
            }
        });
    }
}
