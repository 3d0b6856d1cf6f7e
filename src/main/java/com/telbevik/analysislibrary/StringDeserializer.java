/*
 * Turns any JSON value into a String. JSON null becomes an empty string, and a JSON string gives
 * its text without quotes. Numbers, booleans, arrays and objects give their compact JSON text from
 * toString. The type and context arguments are not used.
 */
package com.telbevik.analysislibrary;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public class StringDeserializer implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return deserializeToString(json,typeOfT,context);
    }

    public String deserializeToString(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String jsonValue;
        if (json.isJsonNull() ){
            jsonValue = "";
        }else if (json.isJsonPrimitive()){
            JsonPrimitive jsonPrimitive = json.getAsJsonPrimitive();
            if(jsonPrimitive.isString()){
                jsonValue = jsonPrimitive.getAsString();
            }else{
                // Numbers and booleans keep their JSON spelling. For example, 12 gives "12" and
                // true gives "true".
                jsonValue = json.toString();
            }
        }else{
            if(json.isJsonArray()){
                jsonValue = json.toString();
            }else if(json.isJsonObject()){
                jsonValue = json.toString();
            }else{
                jsonValue  = json.toString();
            }
        }
        return jsonValue;
    }
}
