package com.telbevik.keycustomer;

/**
 * 常购清单回到第一个类目（主线程处理）
 */
public class PurchaseEvent {
}
