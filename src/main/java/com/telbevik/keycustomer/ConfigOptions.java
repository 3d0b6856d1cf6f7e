/*
 * Stores configuration values in a TreeMap keyed by Key and answers lookups against it. from()
 * returns its argument unchanged when it is exactly a ConfigOptions; any other Config is copied
 * key by key into a new map ordered by key id.
 */
package com.telbevik.keycustomer;

import java.util.Collections;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeMap;

public class ConfigOptions implements Config {
    /**
     * Orders keys by their id string alone, so two distinct Key objects with equal ids land on the
     * same map entry.
     */
    private static final Comparator<Key<?>> ID_COMPARATOR = new Comparator<Key<?>>() {
        public int compare(Key key, Key key2) {
            return key.getId().compareTo(key2.getId());
        }
    };
    public final TreeMap<Key<?>, Object> options;

    public ConfigOptions(TreeMap<Key<?>, Object> options) {
        this.options = options;
    }

    public static ConfigOptions from(Config config) {
        // The exact class check means a subclass of ConfigOptions is copied rather than returned
        // as is.
        if (ConfigOptions.class.equals(config.getClass())) {
            return (ConfigOptions) config;
        }
        TreeMap treeMap = new TreeMap(ID_COMPARATOR);
        for (Key<?> key : config.getKeys()) {
            treeMap.put(key, config.get((Key<Object>) key));
        }
        return new ConfigOptions(treeMap);
    }

    @Override // com.telbevik.keycustomer.Config
    public <ValueT> ValueT get(Key<ValueT> key) {
        if (this.options.containsKey(key)) {
            return (ValueT) this.options.get(key);
        }
        // A missing key throws here, unlike getOrDefault, which falls back to the supplied value.
        throw new IllegalArgumentException("Option does not exist: " + key);
    }

    @Override // com.telbevik.keycustomer.Config
    public boolean contains(Key<?> key) {
        return this.options.containsKey(key);
    }

    @Override // com.telbevik.keycustomer.Config
    public Set<Key<?>> getKeys() {
        // The set is a read-only view of the map's keys, so it still reflects later changes to
        // options.
        return Collections.unmodifiableSet(this.options.keySet());
    }

    @Override // com.telbevik.keycustomer.Config
    public <ValueT> ValueT getOrDefault(Key<ValueT> key, ValueT defaultValue) {
        return this.options.containsKey(key) ? (ValueT) this.options.get(key) : defaultValue;
    }
}
