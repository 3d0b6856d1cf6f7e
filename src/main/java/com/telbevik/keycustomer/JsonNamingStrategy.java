/*
 * Stateless Gson naming strategy, shared through INSTANCE, that JsonMapper plugs into its Gson.
 */
package com.telbevik.keycustomer;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

/**
 * 让 Gson 使用字段上 {@link JsonFieldName} 给出的 JSON 名称，
 * 没有注解的字段沿用字段名。
 */
public final class JsonNamingStrategy implements FieldNamingStrategy {
    public static final JsonNamingStrategy INSTANCE = new JsonNamingStrategy();

    @Override
    public String translateName(Field f) {
        JsonFieldName fieldName = f.getAnnotation(JsonFieldName.class);
        if (fieldName != null) {
            // Only value() becomes the key; alternate is not read here.
            return fieldName.value();
        }
        // IDENTITY returns the Java field name unchanged.
        return FieldNamingPolicy.IDENTITY.translateName(f);
    }
}
