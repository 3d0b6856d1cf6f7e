/*
 * Immutable event that carries one flag, fixed at construction and read through isOverhead.
 */
package com.telbevik.keycustomer;

/**
 * H5 关闭页面的通知；overhead 为 true 时上一页需要刷新
 */
public class CloseWebPageEvent {
    private final boolean overhead;

    public CloseWebPageEvent(boolean overhead) {
        this.overhead = overhead;
    }

    public boolean isOverhead() {
        return overhead;
    }
}
