/*
 * Maps each primitive class, void included, to its wrapper class. Callers can test whether a Type
 * is primitive and swap a primitive class for its boxed form. The static block fills the maps
 * through putPair and publishes the primitive-to-wrapper map read-only.
 */
package com.telbevik.keycustomer;

import com.google.gson.internal.$Gson$Preconditions;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Primitives {
    public static final Map<Class<?>, Class<?>> primitiveToWrapper;

    static {
        // A capacity of 16 holds the nine pairs below without resizing at the default load factor,
        // since 16 × 0.75 = 12.
        Map<Class<?>, Class<?>> primitiveToWrapperMap = new HashMap<>(16);
        Map<Class<?>, Class<?>> wrapperToPrimitiveMap = new HashMap<>(16);
        putPair(primitiveToWrapperMap, wrapperToPrimitiveMap, boolean.class, Boolean.class);
        putPair(primitiveToWrapperMap, wrapperToPrimitiveMap, byte.class, Byte.class);
        putPair(primitiveToWrapperMap, wrapperToPrimitiveMap, char.class, Character.class);
        putPair(primitiveToWrapperMap, wrapperToPrimitiveMap, double.class, Double.class);
        putPair(primitiveToWrapperMap, wrapperToPrimitiveMap, float.class, Float.class);
        putPair(primitiveToWrapperMap, wrapperToPrimitiveMap, int.class, Integer.class);
        putPair(primitiveToWrapperMap, wrapperToPrimitiveMap, long.class, Long.class);
        putPair(primitiveToWrapperMap, wrapperToPrimitiveMap, short.class, Short.class);
        putPair(primitiveToWrapperMap, wrapperToPrimitiveMap, void.class, Void.class);
        primitiveToWrapper = Collections.unmodifiableMap(primitiveToWrapperMap);
        Collections.unmodifiableMap(wrapperToPrimitiveMap);
    }

    public static void putPair(Map<Class<?>, Class<?>> forward, Map<Class<?>, Class<?>> backward,
                               Class<?> key, Class<?> value) {
        forward.put(key, value);
        backward.put(value, key);
    }

    public static boolean isPrimitiveType(Type type) {
        // Only the nine primitive Class keys match. A wrapper such as Integer.class, or a
        // parameterized Type, returns false.
        return primitiveToWrapper.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public static <T> Class<T> wrapPrimitive(Class<T> cls) {
        $Gson$Preconditions.checkNotNull(cls);
        Class<T> wrappedCls = (Class<T>) primitiveToWrapper.get(cls);
        // Non-primitive classes come back unchanged: int.class gives Integer.class, while
        // String.class gives String.class.
        return wrappedCls != null ? wrappedCls : cls;
    }
}
