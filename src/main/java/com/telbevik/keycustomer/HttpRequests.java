package com.telbevik.keycustomer;

import okhttp3.OkHttpClient;
import com.bumptech.glide.request.RequestListener;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class HttpRequests {

    public static OkHttpClient httpClient;

    public static final HttpMediaType JSON_MEDIA_TYPE = HttpMediaType.parse("application/json; charset=utf-8");

    static {
        LoggingInterceptor httpLoggingInterceptor = new LoggingInterceptor();
        httpLoggingInterceptor.setLevel(AppEnvironment.INSTANCE.isDebug() ? LoggingInterceptor.Level.BODY : LoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(ApiConstants.CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.readTimeout(ApiConstants.READ_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.addInterceptor(httpLoggingInterceptor);
        httpClient = builder.build();
    }

    public static void postJson(Context context, String urlRoot, String json, String sign, final RequestListener listener) {
        try {
            // Any environment value other than 1, 2 or 3 falls back to the second base URL.
            String url = ApiConstants.BASE_URL_ENV_2;

            switch (AppEnvironment.INSTANCE.getEnv()) {
                case 1:
                    url = ApiConstants.BASE_URL_ENV_1;
                    break;
                case 2:
                    url = ApiConstants.BASE_URL_ENV_2;
                    break;
                case 3:
                    url = ApiConstants.BASE_URL_ENV_3;
                    break;
            }
            HttpRequestBody requestBody = HttpRequestBody.create(JSON_MEDIA_TYPE, json);

            Request.Builder builder = new Request.Builder();
            // urlRoot is appended as is, so it must carry its own leading separator.
            builder.url(url + urlRoot);
            builder.addHeader("Connection", "Keep-Alive");
            builder.addHeader("Content-Type", "application/json; charset=utf-8");
            builder.addHeader("User-Agent", UserAgentUtil.getUserAgent(context));
            builder.addHeader("Authorization", sign);
            builder.post(requestBody);
            Request request = builder.build();
            // Asynchronous. The result reaches the listener through ResponseCallback.
            httpClient.newCall(request).enqueue(new ResponseCallback(listener));

        } catch (Exception e) {
            // Covers only errors thrown while building or enqueuing. The message follows
            // "OTHER_ERROR" with no separator. A null listener is allowed.
            if (listener != null) {
                listener.onFailure("OTHER_ERROR" + e.getMessage());
            }

        }
    }
}
