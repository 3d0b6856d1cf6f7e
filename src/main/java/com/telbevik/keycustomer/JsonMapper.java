/*
 * Gson-backed converter whose field names come from JsonNamingStrategy, so JsonFieldName keys
 * apply both ways.
 */
package com.telbevik.keycustomer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 对象与 json 互转，字段名按 {@link JsonFieldName}（同网络层）
 */
public class JsonMapper {
    /**
     * One shared instance for all callers; Gson instances are thread-safe.
     */
    public static final Gson gson = new GsonBuilder()
            .setFieldNamingStrategy(JsonNamingStrategy.INSTANCE)
            .create();

    public String toJson(Object obj) {
        return gson.toJson(obj);
    }

    /**
     * json 为 null 或空时返回 null
     */
    public <T> T fromJson(String json, Class<T> clazz) {
        // Malformed input throws here, unlike JsonUtils.fromJson which returns null.
        return gson.fromJson(json, clazz);
    }
}
