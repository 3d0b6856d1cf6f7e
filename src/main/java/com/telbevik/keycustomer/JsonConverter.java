/*
 * Instance wrapper that delegates serialization to GsonUtil.toJson.
 */
package com.telbevik.keycustomer;

/**
 * 把跳转参数转成 JSON 串
 */
public final class JsonConverter {
    public String toJson(Object value) {
        return GsonUtil.toJson(value);
    }
}
