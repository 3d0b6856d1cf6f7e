/*
 * Small in-memory tree: an object node holds an ordered map of child nodes or raw values, and a
 * value node wraps one scalar. Readers walk down with get or getObject and read leaves with
 * asString or asInt.
 */
package com.telbevik.keycustomer;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 轻量的 JSON 节点：对象节点按键存放子值，值节点包着一个字符串或数字
 */
public class JsonNode implements Serializable {
    private final Map<String, Object> fields = new LinkedHashMap<>();
    private final Object value;

    public JsonNode() {
        this.value = null;
    }

    public JsonNode(Object value) {
        this.value = value;
    }

    public JsonNode put(String key, Object child) {
        fields.put(key, child);
        return this;
    }

    /**
     * 键对应的子节点；没有这个键时为 null
     */
    public JsonNode get(String key) {
        Object child = fields.get(key);
        if (child == null) {
            return null;
        }
        // Raw values are wrapped in a fresh value node on each call, and a key stored with null
        // reads the same as a missing key.
        return child instanceof JsonNode ? (JsonNode) child : new JsonNode(child);
    }

    /**
     * 键对应的对象节点；没有或不是对象时为 null
     */
    public JsonNode getObject(String key) {
        Object child = fields.get(key);
        return child instanceof JsonNode ? (JsonNode) child : null;
    }

    public String asString() {
        return value == null ? null : String.valueOf(value);
    }

    /**
     * 数字或数字文本转成 int，其余为 0
     */
    public int asInt() {
        if (value instanceof Number) {
            // Numbers are truncated, e.g. 3.9 gives 3.
            return ((Number) value).intValue();
        }
        try {
            // Text is trimmed first, so " 42 " gives 42, while "4.2" or "abc" give 0.
            return value == null ? 0 : Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
