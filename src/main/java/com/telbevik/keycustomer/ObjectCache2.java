/*
 * Declares a cache of objects looked up by int key and class, with put, clear and trimming by
 * level.
 */
package com.telbevik.keycustomer;

public interface ObjectCache2 {
    <T> T fetch(int key, Class<T> baseClass);

    <T> T get(int key, Class<T> baseClass);

    <T> void put(T item);

    @Deprecated
    <T> void putTyped(T item, Class<T> baseClass);

    void clear();

    void trimMemory(int level);
}
