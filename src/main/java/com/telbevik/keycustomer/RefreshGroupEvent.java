package com.telbevik.keycustomer;

/**
 * 拼团数据需要刷新
 */
public class RefreshGroupEvent {
}
