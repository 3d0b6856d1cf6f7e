package com.telbevik.keycustomer;

/**
 * 首页需要重新加载
 */
public class HomeRefreshEvent {
}
