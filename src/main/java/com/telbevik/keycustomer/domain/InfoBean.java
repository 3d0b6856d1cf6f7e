/*
 * Read-only description of one overlay on the splash ad: what to draw, where, and how to style its
 * text. Position and size are integers in the original image's pixel space, so they have to be
 * scaled by the ratio of displayed size to original size. For example, x 100 on a 1080-wide
 * original shown 540 wide lands at 50.
 */
package com.telbevik.keycustomer.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 启屏广告图上叠加的一块内容（文字或图片），坐标和尺寸以广告原图为准
 */
public class InfoBean implements Serializable {
    /** 1 文字，2 图片 */
    private String source_type;
    /** 文字内容或图片地址 */
    private String source_local_value;
    /**
     * Unset ints stay 0, so a missing field puts the overlay at the origin or gives it no size.
     */
    private int x;
    private int y;
    private int width;
    private int height;
    /** 字号 */
    private int size;
    private String color;
    /** "0" 不加粗 */
    private String bold;
    /** left、center、right */
    private String align;
    /** 文字里单独设字号的片段 */
    private List<TextKeyValue> variable_value;

    public String getSource_type() {
        return source_type;
    }

    public String getSource_local_value() {
        return source_local_value;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Base font size; the pieces in variable_value override it for their own text.
     */
    public int getSize() {
        return size;
    }

    public String getColor() {
        return color;
    }

    public String getBold() {
        return bold;
    }

    public String getAlign() {
        return align;
    }

    public List<TextKeyValue> getVariable_value() {
        return variable_value;
    }
}
