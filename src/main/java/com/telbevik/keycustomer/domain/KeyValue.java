/*
 * String pair exposed through getters only; either part is null when absent.
 */
package com.telbevik.keycustomer.domain;

import java.io.Serializable;

/**
 * 键值对（如收银台跳转参数）
 */
public class KeyValue implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
