/*
 * Immutable event telling listeners whether the home list has scrolled past one screen; the flag
 * is fixed at construction.
 */
package com.telbevik.keycustomer;

/**
 * 首页列表滚动：overOneScreen 为 true 表示已滚动超过一屏
 */
public class HomeScrollEvent {
    private final boolean overOneScreen;

    public HomeScrollEvent(boolean overOneScreen) {
        this.overOneScreen = overOneScreen;
    }

    public boolean isOverOneScreen() {
        return overOneScreen;
    }
}
