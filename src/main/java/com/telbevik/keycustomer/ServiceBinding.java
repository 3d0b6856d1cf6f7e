/*
 * Pairs a lookup key with an implementation class and a singleton flag. The constructor rejects a
 * null key or a null class with a RuntimeException, and toString returns the key.
 */
package com.telbevik.keycustomer;

public class ServiceBinding {
    public final Class implementation;
    public final String key;
    public final boolean singleton;


    public ServiceBinding(String key, Class implementation, boolean isSingleton) {
        if (key == null || implementation == null) {
            throw new RuntimeException("key和implementation不应该为空");
        }
        this.key = key;
        this.implementation = implementation;
        this.singleton = isSingleton;
    }

    public Class getImplementation() {
        return implementation;
    }


    public boolean isSingleton() {
        return singleton;
    }

    @Override
    public String toString() {
        return key;
    }
}
