/*
 * OkHttp interceptor that logs each call through a pluggable Logger at a chosen detail level. The
 * default constructor sends lines to LogUtils.d with the tag "OkHttp", so they appear only while
 * LogUtils debug is on.
 */
package com.telbevik.keycustomer;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * HTTP 日志拦截器：NONE 不记录，BASIC 记录请求行与响应码，HEADERS 另加请求头，BODY 另加请求体与响应体
 */
public final class LoggingInterceptor implements Interceptor {
    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    /**
     * Starts at NONE, so nothing is logged until setLevel is called.
     */
    private volatile Level level = Level.NONE;

    public LoggingInterceptor() {
        this(message -> LogUtils.d("OkHttp", message));
    }

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The level is read once, so a setLevel during the call cannot mix levels within one
        // exchange.
        Level current = level;
        Request request = chain.request();
        if (current == Level.NONE) {
            return chain.proceed(request);
        }
        logger.log("--> " + request.method() + " " + request.url());
        // Relies on the declaration order NONE, BASIC, HEADERS, BODY; reordering the enum changes
        // what is logged.
        if (current.ordinal() >= Level.HEADERS.ordinal()) {
            logger.log(request.headers().toString());
        }
        RequestBody body = request.body();
        if (current == Level.BODY && body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            logger.log(buffer.readUtf8());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Example: 250,000,000 ns elapsed gives 250 ms; the time covers the rest of the chain, not
        // only the network.
        long tookMs = (System.nanoTime() - start) / 1000000L;
        logger.log("<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms)");
        if (current == Level.BODY && response.body() != null) {
            // peekBody copies up to 1 MiB (1024 * 1024 bytes) without consuming the body, so the
            // caller can still read the whole response.
            ResponseBody peek = response.peekBody(1024L * 1024L);
            logger.log(peek.string());
        }
        return response;
    }
}
