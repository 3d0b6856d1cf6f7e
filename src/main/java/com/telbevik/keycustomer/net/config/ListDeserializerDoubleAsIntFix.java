/*
 * Turns a Gson JSON tree into plain Java lists, insertion-ordered maps, strings, booleans and
 * numbers, recursing through nested arrays and objects. deserialize is the entry point Gson calls
 * for List<Object>. deserializeValue sends each element by kind to the list, map or primitive
 * helper, and those helpers call back into it for their children. Whole numbers come back as Long
 * rather than as Gson's usual Double.
 */
package com.telbevik.keycustomer.net.config;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ListDeserializerDoubleAsIntFix implements JsonDeserializer<List<Object>> {

    /**
     * JSON null, and any element that is not an array, object or primitive, yields null, so null
     * entries stay in place inside lists and maps.
     */
    public final Object deserializeValue(JsonElement element) {
        if (element == null) {
            return null;
        }
        if (element.isJsonArray()) {
            return deserializeList(element);
        } else if (element.isJsonObject()) {
            return deserializeMap(element);
        } else if (element.isJsonPrimitive()) {
            return deserializePrimitive(element);
        }
        return null;
    }

    @Override
    public List<Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A top-level value that is not an array, such as an object, gives null rather than a
        // list.
        return deserializeList(json);
    }

    public final List<Object> deserializeList(JsonElement element) {
        if (element == null) {
            return null;
        }
        List<Object> list = null;
        if (element.isJsonArray()) {
            list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(deserializeValue(item));
            }
        }
        return list;
    }

    public final Map<String, Object> deserializeMap(JsonElement element) {
        if (element == null) {
            return null;
        }
        Map<String, Object> map = null;
        if (element.isJsonObject()) {
            // Gson's LinkedTreeMap iterates in insertion order, so the keys keep the order they
            // had in the JSON.
            map = new LinkedTreeMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                String key = entry.getKey();
                JsonElement value = entry.getValue();
                map.put(key, deserializeValue(value));
            }
        }
        return map;
    }

    public final Object deserializePrimitive(JsonElement element) {
        if (element == null) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive jsonPrimitive = element.getAsJsonPrimitive();
            if (jsonPrimitive.isBoolean()) {
                return jsonPrimitive.getAsBoolean();
            }
            if (jsonPrimitive.isString()) {
                return jsonPrimitive.getAsString();
            }
            if (jsonPrimitive.isNumber()) {
                Number number = jsonPrimitive.getAsNumber();
                // 整数值按 long 返回，避免被解析成 double
                if (number.doubleValue() == number.longValue()) {
                    return number.longValue();
                }
                // Values with a fraction fail the equality test above and come back as Double, so
                // 2.5 stays 2.5, while 3.0 passed the test and became 3L.
                return number.doubleValue();
            }
        }
        return null;
    }
}
