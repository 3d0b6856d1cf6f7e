package com.telbevik.keycustomer;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;

/**
 * 让 Gson 使用字段上 {@link JsonFieldName} / {@link JsonFieldName2} / {@link JsonField} / {@link JsonKey} / {@link fx0} 给出的 JSON 名称，
 * 没有注解的字段沿用字段名。
 */
public final class JsonNamingStrategy implements FieldNamingStrategy {
    public static final JsonNamingStrategy INSTANCE = new JsonNamingStrategy();

    @Override
    public String translateName(Field f) {
        JsonFieldName fieldName = f.getAnnotation(JsonFieldName.class);
        if (fieldName != null) {
            return fieldName.value();
        }
        JsonFieldName2 fieldName2 = f.getAnnotation(JsonFieldName2.class);
        if (fieldName2 != null) {
            return fieldName2.value();
        }
        JsonField field = f.getAnnotation(JsonField.class);
        if (field != null) {
            return field.value();
        }
        JsonKey key = f.getAnnotation(JsonKey.class);
        if (key != null) {
            return key.value();
        }
        fx0 name = f.getAnnotation(fx0.class);
        if (name != null) {
            return name.value();
        }
        return FieldNamingPolicy.IDENTITY.translateName(f);
    }
}
