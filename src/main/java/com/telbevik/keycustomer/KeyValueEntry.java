/*
 * Immutable KeyValueStore.Key implementation returning the name, type and default it was built
 * with.
 */
package com.telbevik.keycustomer;

/**
 * The key made by KeyValueStore.Key.ofWithDefault: name, type and default value as given.
 */
public class KeyValueEntry<T> extends KeyValueStore.Key<T> {
    private final String name;
    private final Class<?> type;
    private final Object defaultValue;

    public KeyValueEntry(String name, Class<?> type, Object defaultValue) {
        this.name = name;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    @Override
    public String getName() {
        return name;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<T> getType() {
        // Unchecked cast: the type passed in must really be Class<T>, and the default is never
        // checked against it.
        return (Class<T>) type;
    }

    @Override
    public Object getDefaultValue() {
        return defaultValue;
    }
}
