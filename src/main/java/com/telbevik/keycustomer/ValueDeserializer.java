/*
 * Generic contract that turns a Gson JsonElement into a value of type T, given the target Type and
 * context.
 */
package com.telbevik.keycustomer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public interface ValueDeserializer<T> {
    T deserialize(JsonElement json, Type type, JsonDeserializationContext context);
}
