package com.telbevik.keycustomer;

import com.google.gson.Gson;

/**
 * 把跳转参数转成 JSON 串
 */
public final class JsonConverter {
    private final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
