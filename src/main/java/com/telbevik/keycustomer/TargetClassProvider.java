/*
 * Supplies the main page class that PageRouter opens when it routes to a tab page.
 */
package com.telbevik.keycustomer;

/**
 * PageRouter 打开 tab 页面时用的主页面类
 */
public interface TargetClassProvider {
    Class<?> getTargetClass();
}
