/*
 * Wraps one shared Gson for turning JSON from strings, trees, readers or streams into objects,
 * maps and lists, and back into JSON. Each from-JSON overload goes through toAnything, which uses
 * getOkType to build a parameterized type from a raw class and its type arguments. This lets
 * generic results such as List<T> or Map<K,V> keep their element types. The shared instance is
 * made once by createJson when the class loads.
 */
package com.telbevik.android.cms.utils;

import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;
import com.google.gson.TypeAdapterFactory;
import com.telbevik.android.sdk.analysis.MapTypeAdapter;
import com.telbevik.keycustomer.JsonNamingStrategy;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtil {
    /**
     * Built once at class load; a Gson instance can be shared across threads.
     */
    public static final Gson gson = createJson();

    // Replaces Gson's default object adapter factory with MapTypeAdapter's in the factory list; fields
    // take the JSON names their @JsonFieldName gives, as the app's own Gson does
    public static Gson createJson() {
        Gson json = new GsonBuilder().setFieldNamingStrategy(JsonNamingStrategy.INSTANCE).create();
        try {
            // Reads Gson's private factory list by reflection. If the field is missing or cannot
            // be accessed, the exception is logged and the Gson is returned without the swap.
            Field factories = Gson.class.getDeclaredField("factories");
            factories.setAccessible(true);
            List<TypeAdapterFactory> factoryList = (List<TypeAdapterFactory>) factories.get(json);
            if (factoryList != null) {
                List<TypeAdapterFactory> newList = new ArrayList<>();
                for (TypeAdapterFactory one : factoryList) {
                    // Matches by identity and keeps the same position, since Gson asks factories
                    // in order and the first one that handles a type wins.
                    if (one == ObjectTypeAdapter.FACTORY) {
                        newList.add(MapTypeAdapter.FACTORY);
                    } else {
                        newList.add(one);
                    }
                }
                factories.set(json, newList);
            }
        } catch (Exception e) {
            MyLog.e(e);
        }
        return json;
    }

    /**
     * With no type arguments the raw type is returned as is. Otherwise it returns an anonymous
     * ParameterizedType with no owner: List.class with String.class describes List<String>.
     */
    public static Type getOkType(final Type rawType, final Type... types) {
        if (types != null && types.length > 0) {
            return new ParameterizedType() {
                @Override
                public Type getRawType() {
                    return rawType;
                }

                @Override
                public Type[] getActualTypeArguments() {
                    return types;
                }

                @Override
                public Type getOwnerType() {
                    return null;
                }
            };
        }
        return rawType;
    }

    /**
     * types are the generic arguments of clz, if any; without them clz is used directly.
     */
    public static <T> T toObject(String source, Class<T> clz, Type... types) {
        return toAnything(source, clz, types);
    }

    public static <T> T toObject(JsonElement source, Class<T> clz, Type... types) {
        return toAnything(source, clz, types);
    }

    public static <T> T toObject(JsonReader reader, Class<T> clz, Type... types) {
        return toAnything(reader, clz, types);
    }

    public static <T> T toObject(InputStream in, Class<T> clz, Type... types) {
        return toAnything(in, clz, types);
    }

    /**
     * The key and value classes become Map's type arguments, so values are read as valueClz.
     */
    public static <K, V> Map<K, V> toMap(String source, Class<K> keyClz, Class<V> valueClz) {
        return toAnything(source, Map.class, keyClz, valueClz);
    }

    public static <K, V> Map<K, V> toMap(JsonElement source, Class<K> keyClz, Class<V> valueClz) {
        return toAnything(source, Map.class, keyClz, valueClz);
    }

    public static <K, V> Map<K, V> toMap(JsonReader source, Class<K> keyClz, Class<V> valueClz) {
        return toAnything(source, Map.class, keyClz, valueClz);
    }

    public static <T> List<T> toList(String source, Class<T> clz) {
        return toAnything(source, List.class, clz);
    }

    public static <T> List<T> toList(JsonElement source, Class<T> clz) {
        return toAnything(source, List.class, clz);
    }

    public static <T> List<T> toList(JsonReader source, Class<T> clz) {
        return toAnything(source, List.class, clz);
    }

    public static <T> List<T> toList(InputStream source, Class<T> clz) {
        return toAnything(source, List.class, clz);
    }

    /**
     * The returned T is unchecked, so the caller's expected type must match what clz and types
     * describe.
     */
    public static <T> T toAnything(String source, Type clz, Type... types) {
        Type type = getOkType(clz, types);
        return gson.fromJson(source, type);
    }

    public static <T> T toAnything(JsonElement source, Type clz, Type... types) {
        Type type = getOkType(clz, types);
        return gson.fromJson(source, type);
    }

    public static <T> T toAnything(JsonReader source, Type clz, Type... types) {
        Type type = getOkType(clz, types);
        return gson.fromJson(source, type);
    }

    /**
     * The reader uses the platform default charset and is not closed here, so the stream stays
     * with the caller.
     */
    public static <T> T toAnything(InputStream source, Type clz, Type... types) {
        InputStreamReader reader = new InputStreamReader(source);
        Type type = getOkType(clz, types);
        return gson.fromJson(reader, type);
    }

    public static String toJson(Object source) {
        return gson.toJson(source);
    }

    /**
     * Serializes by the given declared type instead of source's runtime class, which matters for
     * generic collections.
     */
    public static <T> String toJson(Object source, Class<T> clz, Type... types) {
        Type type = getOkType(clz, types);
        return gson.toJson(source, type);
    }
}
