/*
 * Turns any JSON node into a String, so a string field also accepts numbers, booleans, arrays and
 * objects. JSON null becomes "". A string primitive gives its text without quotes, and any other
 * node gives its JSON text. deserialize just delegates to deserializeToString.
 */
package com.telbevik.android.sdk.analysis;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public class StringDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {

        return deserializeToString(json,type,context);
    }

    public String deserializeToString(JsonElement json, Type typeOfT, JsonDeserializationContext context) {


        String content;
        if (json.isJsonNull()) {
            content ="";
        } else if (json.isJsonPrimitive()) {
            JsonPrimitive value = json.getAsJsonPrimitive();
            // getAsString drops the surrounding quotes, whereas toString would keep them. Numbers
            // and booleans go through toString, so 12 becomes "12" and true becomes "true".
            if (value.isString()) {
                //字符串
                content = value.getAsString();
            } else {
                //数字和boolean
                content = json.toString();
            }
        } else if (json.isJsonArray()) {
            //数组
            content = json.toString();
        } else if (json.isJsonObject()) {
            //对象
            content = json.toString();
        } else {
            content = json.toString();
        }
        return content;
    }
}
