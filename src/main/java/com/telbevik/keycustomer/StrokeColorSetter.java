package com.telbevik.keycustomer;

/**
 * Implementers apply the color used when drawing a stroke.
 */
public interface StrokeColorSetter {
    /**
     * 设置描边时的颜色
     *
     * @param color 颜色值
     */
    void setStrokeColor(int color);
}
