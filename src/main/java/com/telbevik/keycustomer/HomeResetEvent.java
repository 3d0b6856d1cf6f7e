package com.telbevik.keycustomer;

/**
 * 首页重置：清空列表、重新读取经营范围并重新加载（切换门店后）
 */
public class HomeResetEvent {
}
