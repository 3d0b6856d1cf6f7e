/*
 * One piece of splash-ad text with its own font size; it is read-only, and font stays 0 until
 * deserialization fills it.
 */
package com.telbevik.keycustomer.domain;

import java.io.Serializable;

/**
 * 启屏广告文字里单独设字号的一段
 */
public class TextKeyValue implements Serializable {
    private String text;
    private int font;

    public String getText() {
        return text;
    }

    public int getFont() {
        return font;
    }
}
