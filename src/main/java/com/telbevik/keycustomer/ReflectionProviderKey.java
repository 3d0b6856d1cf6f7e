/*
 * Single enum constant pairing the reflection-provider setting with its property key string, read
 * via getPropertyKey.
 */
package com.telbevik.keycustomer;

/**
 * Reflection provider key.
 */
public enum ReflectionProviderKey {
    REFLECTION_PROVIDER ("provider.class");

    final private String key;

    private ReflectionProviderKey(String key) {
        this.key = key;
    }


    public String getPropertyKey() {
        return key;
    }
}
