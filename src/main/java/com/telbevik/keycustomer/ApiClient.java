package com.telbevik.keycustomer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();

    /**
     * Keyed by base URL so each URL builds its client once; this map is read and written without a
     * lock.
     */
    public static final Map<String, lp3> retrofitCache = new LinkedHashMap<>();

    /**
     * Two-level cache: base URL, then service interface, to one shared service instance.
     */
    public static final Map<String, Map<Class<?>, Object>> serviceCache = new LinkedHashMap<>();
    /**
     * Resolved lazily through ServiceProvider, which calls createService with the configured URL
     * on first access.
     */
    public static final ApiService apiService = (ApiService) q43.b(ServiceProvider.INSTANCE).getValue();

    // 创建带日志拦截器的Retrofit实例
    public final lp3 createRetrofit(String baseUrl) {
        ti3.a builder = new ti3.a();
        // 30-second timeout applies to every service built from this client.
        builder.d(30L, TimeUnit.SECONDS);
        lb1.a loggingInterceptor = new lb1.a();
        loggingInterceptor.o(jb1.BASIC);
        loggingInterceptor.l(4);
        loggingInterceptor.m("Request");
        loggingInterceptor.n("Response");
        builder.a(loggingInterceptor.a());
        lp3.b builder2 = new lp3.b();
        builder2.g(builder.c());
        builder2.c(baseUrl);
        builder2.b(yp3.f());
        lp3 retrofit = builder2.e();
        Intrinsics.b(retrofit, "Retrofit.Builder()\n     …e())\n            .build()");
        return retrofit;
    }
    public final ApiService getApiService(){
        return apiService;
    }

    public final <T> void requestAsync(Function0<? extends uo3<ApiResponse<T>>> request, Function1<? super ApiResponse<T>, Unit> callback) {
        Intrinsics.f(request, "request");
        Intrinsics.f(callback, "callback");
        // The call runs asynchronously; ResponseCallback turns every outcome into an ApiResponse,
        // so the callback always receives a value.
        request.invoke().c(new ResponseCallback(callback));
    }

    // 按 url 缓存已创建的服务实例
    public final <T> T createService(String url, Class<?> serviceClass) {
        Intrinsics.f(url, "url");
        Intrinsics.f(serviceClass, "serviceClass");
        // Locking the outer map keeps two threads from building duplicate services for the same
        // URL and class.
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
            // A cache miss builds the service from the cached or newly created client and stores
            // it before returning.
            T service = (T) getRetrofit(url).b(serviceClass);
            Intrinsics.b(service, "service");
            map.put(serviceClass, service);
            return (T) service;
        }
    }

    /**
     * Not synchronized itself; callers other than createService may race and create a second
     * client for one URL.
     */
    public final lp3 getRetrofit(String baseUrl) {
        lp3 retrofit = retrofitCache.get(baseUrl);
        if (retrofit != null) {
            return retrofit;
        }
        lp3 newRetrofit = INSTANCE.createRetrofit(baseUrl);
        retrofitCache.put(baseUrl, newRetrofit);
        return newRetrofit;
    }

}
