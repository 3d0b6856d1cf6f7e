package com.telbevik.keycustomer;

/**
 * 设置页的缓存状态：清除过缓存后不再重新计算大小
 */
public final class TagCardState {
    public static boolean cacheCleared;

    private TagCardState() {
    }
}
