/*
 * Sends JSON POST requests asynchronously through one shared OkHttp client, built once in the
 * static initializer with timeouts and a logging interceptor. postJson picks the base URL from the
 * current environment and appends the path. It sets JSON, user-agent and authorization headers and
 * enqueues the call. Every outcome reaches the caller's HttpCallback as onSuccess with the body
 * text or onFailure with a message, unless the callback is null.
 */
package com.telbevik.keycustomer;

import okhttp3.OkHttpClient;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class HttpRequests {

    /**
     * Shared by every request so connections and threads are pooled; assigned only in the static
     * block below.
     */
    public static OkHttpClient httpClient;

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    static {
        LoggingInterceptor httpLoggingInterceptor = new LoggingInterceptor();
        // Full request and response bodies are logged only in debug builds; otherwise the
        // interceptor logs nothing.
        httpLoggingInterceptor.setLevel(AppEnvironment.INSTANCE.isDebug() ? LoggingInterceptor.Level.BODY : LoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(ApiConstants.CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.readTimeout(ApiConstants.READ_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.addInterceptor(httpLoggingInterceptor);
        httpClient = builder.build();
    }

    /**
     * sign is sent unchanged as the Authorization header. listener may be null, in which case
     * results are dropped.
     */
    public static void postJson(Context context, String urlRoot, String json, String sign, final HttpCallback listener) {
        try {
            // Environment 2's URL is the default, so any environment value other than 1, 2 or 3
            // also targets it.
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
            RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, json);

            Request.Builder builder = new Request.Builder();
            // urlRoot is appended directly, so the base URL and the path must agree on the slash
            // between them.
            builder.url(url + urlRoot);
            builder.addHeader("Connection", "Keep-Alive");
            builder.addHeader("Content-Type", "application/json; charset=utf-8");
            builder.addHeader("User-Agent", DeviceInfo.getUserAgent(context));
            builder.addHeader("Authorization", sign);
            builder.post(requestBody);
            Request request = builder.build();
            // enqueue returns at once; the callbacks below run later on an OkHttp background
            // thread, not on the caller's thread.
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    if (listener != null) {
                        listener.onFailure(e.getMessage());
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {
                    // The body is read to a string before the listener check, so it is consumed
                    // and closed even when nobody listens.
                    String body = response.body() != null ? response.body().string() : "";
                    if (listener == null) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        listener.onSuccess(body);
                    } else {
                        // Non-2xx responses report only the status, e.g. a 404 becomes "HTTP_404",
                        // and the body text is discarded.
                        listener.onFailure("HTTP_" + response.code());
                    }
                }
            });

        } catch (Exception e) {
            // Errors raised while building the request, such as an invalid URL, arrive here with
            // "OTHER_ERROR" directly followed by the message, with no separator.
            if (listener != null) {
                listener.onFailure("OTHER_ERROR" + e.getMessage());
            }

        }
    }
}
