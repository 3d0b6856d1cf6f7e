/*
 * Builds and caches the app's shared HTTP stack. The constructor creates an OkHttpClient with
 * 30-second timeouts, body-level logging and the platform default hostname verifier. getRetrofit
 * wraps that client in a RestClient with the base URL and converter and call-adapter factories.
 * getApiService creates the service proxy from it. Each object is built on first use and reused
 * afterwards, and getInstance hands out one shared manager.
 */
package com.telbevik.keycustomer;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

public class ApiClientManager {

    public static ApiClientManager instance;
    public OkHttpClient okHttpClient;
    public ApiService apiService = null;
    public RestClient retrofit;

    public ApiClientManager() {
        if (null == okHttpClient) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // 30 * 1000 ms is 30 seconds, applied to connect, write and read alike.
            builder.connectTimeout(30*1000, TimeUnit.MILLISECONDS);
            builder.writeTimeout(30*1000,TimeUnit.MILLISECONDS);
            builder.readTimeout(30*1000,TimeUnit.MILLISECONDS);
            LoggingInterceptor loggingInterceptor = new LoggingInterceptor(LogUtils::log);
            // BODY level passes request and response bodies, not just headers, to LogUtils.log.
            loggingInterceptor.setLevel(LoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
            builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
            okHttpClient = builder.build();
        }
    }

    public static ApiClientManager getInstance() {
        // Locking on the class means two threads calling at the same time still end up with a
        // single instance.
        synchronized (ApiClientManager.class) {
            if (instance == null) {
                instance = new ApiClientManager();
            }
            return instance;
        }
    }

    public ApiService getApiService() {
        if (null == apiService) {
            apiService = getRetrofit().create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Relies on okHttpClient already being built by the constructor, so the RestClient shares its
     * timeouts and logging.
     */
    public final RestClient getRetrofit() {
        if (null == retrofit) {
            RestClient.Builder retrofitBuilder = new RestClient.Builder();
            retrofitBuilder.baseUrl(AppConstants.baseUrl);
            retrofitBuilder.client(okHttpClient);
            retrofitBuilder.addConverterFactory(ConverterFactory.create());
            retrofitBuilder.addCallAdapterFactory(CallAdapterFactory.create());
            retrofit = retrofitBuilder.build();
        }
        return retrofit;
    }

}
