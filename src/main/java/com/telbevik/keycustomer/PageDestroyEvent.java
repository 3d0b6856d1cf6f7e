/*
 * Immutable event whose only data is the destroyed page's name, fixed at construction.
 */
package com.telbevik.keycustomer;

/**
 * 页面销毁的通知，带页面类名
 */
public class PageDestroyEvent {
    private final String pageName;

    public PageDestroyEvent(String pageName) {
        this.pageName = pageName;
    }

    public String getPageName() {
        return pageName;
    }
}
