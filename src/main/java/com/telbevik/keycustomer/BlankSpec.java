/*
 * Fixed spacer settings, set at construction and read by BlankItem when it binds.
 */
package com.telbevik.keycustomer;

/**
 * 空白条目的尺寸：高度（dp）和背景色（0 为透明）
 */
public class BlankSpec {
    public final int height;
    public final int color;

    public BlankSpec(int height, int color) {
        this.height = height;
        this.color = color;
    }
}
