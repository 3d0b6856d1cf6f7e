/*
 * Static JSON helpers: a plain Gson for object conversion and list parsing, plus org.json helpers
 * for building arrays and parameter objects.
 */
package com.telbevik.keycustomer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Reader;
import java.util.Collection;
import java.util.List;

/**
 * JSON 工具（Gson）
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * 解析失败时返回 null
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJson(Object obj) {
        // Null gives null here rather than Gson's "null" text.
        if (obj == null) {
            return null;
        }
        return GSON.toJson(obj);
    }

    public static String toJsonArray(Collection<String> items) {
        JSONArray array = new JSONArray();
        for (String item : items) {
            array.put(item);
        }
        return array.toString();
    }

    /**
     * 加一个公参对象：key 下还没有对象时放入一个空对象
     */
    public static JSONObject wrap(JSONObject json, String key) {
        // optJSONObject is null when the key is missing or holds a non-object, so such a value is
        // replaced by an empty object while an existing object is kept; the same instance is
        // returned.
        if (json.optJSONObject(key) == null) {
            try {
                json.put(key, new JSONObject());
            } catch (JSONException e) {
                Logger2.e(e);
            }
        }
        return json;
    }

    /**
     * 读取一个 JSON 数组，元素为 clazz
     */
    public static <T> List<T> parseList(Reader reader, Class<T> clazz) {
        // getParameterized builds List<clazz> so Gson creates clazz elements; parse errors
        // propagate and the reader is not closed here.
        return GSON.fromJson(reader, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
