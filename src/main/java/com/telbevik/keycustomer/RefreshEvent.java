package com.telbevik.keycustomer;

/**
 * 门店类型卡片跳转后，通知页面刷新
 */
public class RefreshEvent {
}
