/*
 * Lets shared code read a page's tracking info through one getter.
 */
package com.telbevik.keycustomer;

/**
 * 有埋点信息的页面
 */
public interface BasePageView {
    PageInfo getPresenter();
}
