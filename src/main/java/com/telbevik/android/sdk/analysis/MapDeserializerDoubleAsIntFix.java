/*
 * Converts a Gson JSON tree into plain Java maps, lists and scalar values, keeping whole numbers
 * as Long instead of Double. deserialize passes straight to deserializeToMap, which ignores the
 * type and context and calls parseObject on the root. parseObject and parseArray rebuild each
 * container and hand every child to parseElement. parseElement picks the handler from the node
 * kind, so nesting is handled by recursion. parsePrimitive converts the leaves. A root that is not
 * a JSON object, such as an array, yields null.
 */
package com.telbevik.android.sdk.analysis;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MapDeserializerDoubleAsIntFix implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return deserializeToMap(json, type, context);

    }

    public Map<String, Object> deserializeToMap(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        // Only an object root produces a map; any other root comes back as null.
        return parseObject(json);
    }

    private Object parseElement(JsonElement element) {
        if (element == null) {
            return null;
        }
        if (element.isJsonArray()) {
            return parseArray(element);
        }
        if (element.isJsonObject()) {
            return parseObject(element);
        }
        if (element.isJsonPrimitive()) {
            return parsePrimitive(element);
        }

        // JSON null nodes reach this point and are stored as Java null, so map keys and list slots
        // are kept.
        return null;
    }

    private Map<String, Object> parseObject(JsonElement element) {
        if (element == null) {
            return null;
        }
        if (element.isJsonObject()) {
            // Gson's LinkedTreeMap iterates in insertion order, so keys come out in the order the
            // JSON object listed them.
            Map<String, Object> result = new LinkedTreeMap<>();
            JsonObject jsonObject = element.getAsJsonObject();
            Set<Map.Entry<String, JsonElement>> entrySet = jsonObject.entrySet();
            for (Map.Entry<String, JsonElement> entry : entrySet) {
                result.put(entry.getKey(), parseElement(entry.getValue()));
            }
            return result;
        }

        return null;
    }

    private List<Object> parseArray(JsonElement element) {
        if (element == null) {
            return null;
        }
        if (element.isJsonArray()) {
            List<Object> result = new ArrayList<>();
            JsonArray array = element.getAsJsonArray();
            for (JsonElement ele : array) {
                result.add(parseElement(ele));
            }
            return result;
        }

        return null;
    }

    private Object parsePrimitive(JsonElement element) {
        if (element == null) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            if (primitive.isBoolean()) {
                return primitive.getAsBoolean();
            }
            if (primitive.isString()) {
                return primitive.getAsString();
            }
            if (primitive.isNumber()) {
                Number number = primitive.getAsNumber();
                // integral values become Long instead of Double
                if (number.doubleValue() == number.longValue()) {
                    return number.longValue();
                } else {
                    return number.doubleValue();
                }
            }
        }

        return null;
    }
}
