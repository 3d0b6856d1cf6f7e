/*
 * Builds HTTP clients and typed service proxies for each base URL and caches them. getRetrofit
 * creates one RestClient per URL through createRetrofit, and createService caches one proxy per
 * URL and interface on top of that client. requestAsync runs a call, delivers the result on the
 * main thread and passes either success or failure to a callback through ResponseCallback.
 */
package com.telbevik.keycustomer;
import android.util.Log;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();

    /**
     * Keyed by base URL and filled only by getRetrofit.
     */
    public static final Map<String, RestClient> retrofitCache = new LinkedHashMap<>();

    /**
     * Maps each URL to a map from service interface to proxy; it is read and written only under
     * its own lock in createService.
     */
    public static final Map<String, Map<Class<?>, Object>> serviceCache = new LinkedHashMap<>();
    /**
     * Resolved during class initialization because getValue() runs ServiceProvider at once. It
     * must stay declared after INSTANCE and both caches, since createService uses them.
     */
    public static final ApiClient2 apiService = LazyKt.lazy(ServiceProvider.INSTANCE).getValue();

    // 创建带日志拦截器的Retrofit实例
    public final RestClient createRetrofit(String baseUrl) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Limits the whole call, from connect to reading the body, to 30 seconds.
        builder.callTimeout(30L, TimeUnit.SECONDS);
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor(message -> Log.i("Request", message));
        loggingInterceptor.setLevel(LoggingInterceptor.Level.BASIC);
        builder.addInterceptor(loggingInterceptor);
        RestClient.Builder builder2 = new RestClient.Builder();
        builder2.client(builder.build());
        builder2.baseUrl(baseUrl);
        builder2.addConverterFactory(ConverterFactory.create());
        RestClient retrofit = builder2.build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     …e())\n            .build()");
        return retrofit;
    }
    public final ApiClient2 getApiService(){
        return apiService;
    }

    public final <T> void requestAsync(Function0<? extends ApiCall<BaseResponse<T>>> request, Function1<? super BaseResponse<T>, Unit> callback) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // One object serves both paths: accept receives the success body and onFailure receives
        // any error.
        ResponseCallback responseCallback = new ResponseCallback(callback);
        ApiObservables.Flow.from(request.invoke()).observeOnMain(Rx2Schedulers2.getInstance().mainThread()).subscribe(responseCallback, responseCallback::onFailure);
    }

    // 按 url 缓存已创建的服务实例
    public final <T> T createService(String url, Class<?> serviceClass) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
        // The lock makes lookup and creation one step, so concurrent callers for the same URL and
        // class get a single proxy; getRetrofit also runs inside this lock.
        synchronized (serviceCache) {
            Map<Class<?>, Object> map = serviceCache.get(url);
            if (map == null) {
                map = new LinkedHashMap<>();
                serviceCache.put(url, map);
            }
            try {
                T service = (T) map.get(serviceClass);
                if (service != null) {
                    return service;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            T service = (T) getRetrofit(url).create(serviceClass);
            Intrinsics.checkNotNullExpressionValue(service, "service");
            map.put(serviceClass, service);
            return service;
        }
    }

    /**
     * Not locked itself. A miss creates and caches a client for that exact string, so "a/" and "a"
     * get separate clients.
     */
    public final RestClient getRetrofit(String baseUrl) {
        RestClient retrofit = retrofitCache.get(baseUrl);
        if (retrofit != null) {
            return retrofit;
        }
        RestClient newRetrofit = INSTANCE.createRetrofit(baseUrl);
        retrofitCache.put(baseUrl, newRetrofit);
        return newRetrofit;
    }

}
