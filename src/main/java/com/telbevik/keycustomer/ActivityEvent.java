/*
 * Immutable event object carrying one class name string.
 */
package com.telbevik.keycustomer;

/**
 * 页面销毁时发出，带页面类名
 */
public class ActivityEvent {
    public final String className;

    public ActivityEvent(String className) {
        this.className = className;
    }
}
