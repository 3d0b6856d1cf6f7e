/*
 * Converts a Gson JSON tree into plain Java maps, lists, strings, booleans and numbers, and turns
 * whole-valued numbers into Long values rather than Double. deserialize hands off to
 * deserializeToMap, which starts at convertObject. convertElement then sends each nested value to
 * convertObject, convertArray or convertPrimitive by its kind, recursing until the whole tree is
 * converted. The type and context arguments are never used, and JSON null values come out as Java
 * null.
 */
package com.telbevik.analysislibrary;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MapDeserializerDoubleAsIntFix implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return deserializeToMap(json,typeOfT,context);
    }

    public Map<String, Object> deserializeToMap(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The root must be a JSON object. Any other root, such as an array or a primitive, yields
        // null instead of a map.
        return convertObject(json);
    }

    private Object convertElement(JsonElement element) {
        if(null==element){
            return null;
        }
        if(element.isJsonArray()){
            return convertArray(element);
        }
        if(element.isJsonObject()){
            return convertObject(element);
        }
        if(element.isJsonPrimitive()){
            return convertPrimitive(element);
        }
        // JsonNull takes this path, because it is none of array, object or primitive, so JSON null
        // values are stored as null entries.
        return null;

    }

    private Map<String, Object> convertObject(JsonElement jsonElement){
        if(null==jsonElement){
            return null;
        }
        if(jsonElement.isJsonObject()){
            // LinkedTreeMap keeps entries in insertion order, so the keys stay in the order the
            // JsonObject yields them.
            Map<String, Object> javaMap = new LinkedTreeMap<>();
            Set<Map.Entry<String, JsonElement>> entrySet = jsonElement.getAsJsonObject().entrySet();
            for(Map.Entry<String,JsonElement> entry : entrySet){
                // Each value is converted recursively, so nested objects become nested maps and
                // nested arrays become lists.
                javaMap.put(entry.getKey(),convertElement(entry.getValue()));
            }
            return javaMap;
        }
        return null;
    }

    private List<Object> convertArray(JsonElement jsonElement){
        if(null==jsonElement){
            return null;
        }
        if(jsonElement.isJsonArray()){
            List<Object> javaList = new ArrayList<>();
            JsonArray jsonArray = jsonElement.getAsJsonArray();
            for(JsonElement element : jsonArray){
                // Element order is kept, and null JSON elements become null list entries.
                javaList.add(convertElement(element));
            }
            return javaList;
        }
        return null;
    }

    private Object convertPrimitive(JsonElement jsonElement) {
        if(null==jsonElement){
            return null;
        }
        if(jsonElement.isJsonPrimitive()){
            JsonPrimitive jsonPrimitive = jsonElement.getAsJsonPrimitive();
            if(jsonPrimitive.isBoolean()){
                return jsonPrimitive.getAsBoolean();
            }else if(jsonPrimitive.isString()){
                return jsonPrimitive.getAsString();
            }else if(jsonPrimitive.isNumber()){
                Number number = jsonPrimitive.getAsNumber();
                // The long is widened to double for the comparison. For example, 3.0 compares 3.0
                // == 3 and returns Long 3, while 2.5 compares 2.5 == 2, fails and returns Double
                // 2.5.
                if(number.doubleValue() == number.longValue()){
                    return number.longValue();
                }else{
                    return number.doubleValue();
                }
            }
        }
        return null;
    }
}
