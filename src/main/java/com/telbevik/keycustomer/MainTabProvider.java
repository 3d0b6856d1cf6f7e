/*
 * Supplies the activity class that main tab routes open.
 */
package com.telbevik.keycustomer;

/**
 * 主 tab 路由（mall://index/ 等）打开的页面
 */
public interface MainTabProvider {
    Class<?> getActivityClass();
}
