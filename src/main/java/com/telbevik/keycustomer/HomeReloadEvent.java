package com.telbevik.keycustomer;

/**
 * 首页需要重新加载（登录状态变化后）
 */
public class HomeReloadEvent {
}
