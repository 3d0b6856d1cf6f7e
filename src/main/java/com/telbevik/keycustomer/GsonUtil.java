/*
 * Converts route parameters between JSON strings and Maps, using one shared Gson instance.
 */
package com.telbevik.keycustomer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * 路由参数的 json 与 Map 互转
 */
public class GsonUtil {
    public static final Gson gson = new Gson();

    public static <K, V> Map<K, V> fromJson(String json, Class<K> keyClass, Class<V> valueClass) {
        // getParameterized builds the Map<K, V> type from the two classes, so Gson converts keys
        // and values to those classes rather than to its defaults.
        return gson.fromJson(json, TypeToken.getParameterized(Map.class, keyClass, valueClass).getType());
    }

    public static String toJson(Object source) {
        return gson.toJson(source);
    }
}
