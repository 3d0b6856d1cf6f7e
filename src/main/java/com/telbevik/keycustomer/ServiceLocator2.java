/*
 * Answers preference interfaces with a java.lang.reflect.Proxy, so the interface needs no
 * hand-written class. The SharedPreferences file name is the TableName value, or the interface's
 * simple name when the annotation is absent. On each call the proxy uses the method name as the
 * key and the return type's type argument as the value type. It keeps one PrefHandle per method
 * name, so repeated calls return the same handle object.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 偏好接口（UserSp、AdvertSp ...）的实现：接口的每个方法名就是 {@link TableName} 表里的一个键，
 * 返回读写这个键的 {@link Preference}。同一应用里同一接口只生成一次。
 */
public class ServiceLocator2 {

    /**
     * Keyed by the application context rather than the caller's, so activities and the application
     * share one proxy per interface.
     */
    private static final Map<Context, Map<Class<?>, Object>> caches = new WeakHashMap<>();

    /**
     * Synchronized on the class, so two threads asking for the same interface at once still get a
     * single proxy.
     */
    public static synchronized <T> T get(Context context, Class<T> clazz) {
        Map<Class<?>, Object> cache = caches.computeIfAbsent(context.getApplicationContext(), app -> new HashMap<>());
        Object sp = cache.get(clazz);
        if (sp == null) {
            TableName table = clazz.getAnnotation(TableName.class);
            String name = table != null ? table.tableName() : clazz.getSimpleName();
            final SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
            final Map<String, Preference<?>> handles = new HashMap<>();
            sp = Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, (proxy, method, args) -> {
                // equals, hashCode and toString on the proxy are answered by the internal handle
                // map, not by a PrefHandle.
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(handles, args);
                }
                synchronized (handles) {
                    Preference<?> handle = handles.get(method.getName());
                    if (handle == null) {
                        // The return type must be parameterized: Preference<Integer> yields
                        // Integer. A raw return type fails this cast the first time the method is
                        // called.
                        Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
                        handle = new PrefHandle<>(prefs, method.getName(), (Class<?>) type);
                        handles.put(method.getName(), handle);
                    }
                    return handle;
                }
            });
            cache.put(clazz, sp);
        }
        return clazz.cast(sp);
    }

    public static <T> T create(Context context, Class<T> clazz) {
        return get(context, clazz);
    }

    public static <T> T getService(Context context, Class<T> clazz) {
        return get(context, clazz);
    }

    static final class PrefHandle<T> implements Preference<T> {
        private final SharedPreferences prefs;
        private final String key;
        private final Class<?> type;

        PrefHandle(SharedPreferences prefs, String key, Class<?> type) {
            this.prefs = prefs;
            this.key = key;
            this.type = type;
        }

        @Override
        public T get(T defaultValue) {
            // A missing key returns defaultValue. A present key is read with the type fixed when
            // the handle was made.
            return prefs.contains(key) ? get() : defaultValue;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            Object value;
            // Any type other than Boolean, Integer, Long and Float is read as a string. An absent
            // key reads as false, 0 or an empty string.
            if (type == Boolean.class) {
                value = prefs.getBoolean(key, false);
            } else if (type == Integer.class) {
                value = prefs.getInt(key, 0);
            } else if (type == Long.class) {
                value = prefs.getLong(key, 0L);
            } else if (type == Float.class) {
                value = prefs.getFloat(key, 0f);
            } else {
                value = prefs.getString(key, "");
            }
            return (T) value;
        }

        @Override
        public void set(T value) {
            SharedPreferences.Editor editor = prefs.edit();
            // Setting null deletes the key, so a later get(defaultValue) returns the default
            // again.
            if (value == null) {
                editor.remove(key);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else {
                // Any other object is stored as its String.valueOf text.
                editor.putString(key, String.valueOf(value));
            }
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a following get already sees the new value.
            editor.apply();
        }
    }
}
