/*
 * Immutable wrapper for one spacing size, readable through the public field or getSize.
 */
package com.telbevik.keycustomer;

/**
 * 列表分隔的高度：大于 1 时按 dp 计，否则按像素（见 SpacerItem）
 */
public final class SpaceDecoration {
    public final int size;

    public SpaceDecoration(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
