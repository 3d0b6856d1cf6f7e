/*
 * One-method contract; taking CharSequence lets callers pass styled text.
 */
package com.telbevik.keycustomer;

/**
 * 页面标题栏
 */
public interface PageTitleBar {
    void setTitle(CharSequence title);
}
