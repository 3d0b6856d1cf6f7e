package com.telbevik.keycustomer;

import java.util.Set;

/**
 * Key-Value storage.
 */
public interface KeyValueStore {
    <ValueT> ValueT get(Key<ValueT> key);

    /**
     * Tests whether the key has been put; it says nothing about the key's default value.
     */
    boolean contains(Key<?> key);

    Set<Key<?>> getKeys();

    <ValueT> ValueT put(Key<ValueT> key, ValueT value);

    /**
     * Key of a property, with its name, type and default value.
     *
     * @param <T> type of the property.
     */
    abstract class Key<T> {
        public abstract String getName();
        public abstract Class<T> getType();
        public abstract Object getDefaultValue();

        /**
         * Same as ofWithDefault with a null default.
         */
        public static <T> Key<T> of(String name, Class<?> type) {
            return ofWithDefault(name, type, null);
        }

        /**
         * The type argument is not checked against T, so callers must pass the class matching the
         * key's value type.
         */
        public static <T> Key<T> ofWithDefault(String name, Class<?> type, Object defaultValue) {
            return new KeyValueEntry<>(name, type, defaultValue);
        }
    }
}
