/*
 * Immutable event carrying one scrollable flag, set at construction and read through isScrollable.
 */
package com.telbevik.keycustomer;

/**
 * 首页内嵌列表是否还能滚动；不能滚动时首页列表到底后锁定
 */
public class BannerScrollEvent {
    private final boolean scrollable;

    public BannerScrollEvent(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public boolean isScrollable() {
        return scrollable;
    }
}
