/*
 * Minimal key-value cache contract: get looks up a value for a key, put stores one.
 */
package com.telbevik.keycustomer;

public interface Cache<K, V> {
    V get(K k);

    V put(K k, V v);
}
