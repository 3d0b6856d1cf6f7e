/*
 * Wraps the Gson instance from ServiceFactory at create() time. Instances come only through
 * create, and gson() returns that same object.
 */
package com.telbevik.keycustomer;

import com.google.gson.Gson;

/**
 * {@link RestClient} 的 JSON 转换：请求体与响应体都用 Gson（与商城接口同一套字段命名规则）
 */
public final class ConverterFactory {
    private final Gson gson;

    private ConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static ConverterFactory create() {
        return new ConverterFactory(ServiceFactory.getGson());
    }

    public Gson gson() {
        return gson;
    }
}
