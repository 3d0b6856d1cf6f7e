/*
 * An insertion-ordered key-value map that pages fill with chained add calls and that toBundle
 * copies into a Bundle for fragment arguments.
 */
package com.telbevik.loginlibrary.bean;

import android.os.Bundle;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 登录页之间传递的页面参数，按 key 存放，打开页面时转成 Fragment 的 arguments
 */
public class PageParams implements Serializable {
    private final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    /**
     * A repeated key replaces the earlier value but keeps that key's original place in the order.
     */
    public PageParams add(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Object get(String key) {
        return values.get(key);
    }

    /**
     * 转成 Bundle：字符串、数字、布尔按各自类型放入，其余可序列化对象按 Serializable 放入
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object v = e.getValue();
            // The order of checks matters: String, Integer, Boolean and Long are all Serializable,
            // so they are tested before the generic branch to keep their typed Bundle entries. For
            // example, add("page", 4) becomes putInt rather than putSerializable. Null values and
            // values that are not Serializable are skipped without any error.
            if (v instanceof String) {
                bundle.putString(e.getKey(), (String) v);
            } else if (v instanceof Integer) {
                bundle.putInt(e.getKey(), (Integer) v);
            } else if (v instanceof Boolean) {
                bundle.putBoolean(e.getKey(), (Boolean) v);
            } else if (v instanceof Long) {
                bundle.putLong(e.getKey(), (Long) v);
            } else if (v instanceof Serializable) {
                bundle.putSerializable(e.getKey(), (Serializable) v);
            }
        }
        return bundle;
    }
}
