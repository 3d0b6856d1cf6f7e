/*
 * Collects key-value pairs for one event's params or extra, with each put returning this for
 * chaining. All typed puts store into the same map.
 */
package com.telbevik.keycustomer;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点参数：写入事件的 params（跳转目标页参数）或 extra（来源页参数）
 */
public class TrackParams {

    /**
     * A later put with the same key overwrites the earlier value. HashMap does not keep insertion
     * order, and it accepts null keys and values.
     */
    public final Map<String, Object> page = new HashMap<>();

    public TrackParams put(String key, Object value) {
        page.put(key, value);
        return this;
    }

    public TrackParams putString(String key, String value) {
        page.put(key, value);
        return this;
    }

    public TrackParams putInt(String key, int value) {
        // Primitive values are boxed to Integer or Long in the map.
        page.put(key, value);
        return this;
    }

    public TrackParams putLong(String key, long value) {
        page.put(key, value);
        return this;
    }

    public TrackParams putValue(String key, Object value) {
        page.put(key, value);
        return this;
    }

    public TrackParams putAll(Map<String, ?> values) {
        // A null map is ignored instead of throwing.
        if (values != null) {
            page.putAll(values);
        }
        return this;
    }
}
