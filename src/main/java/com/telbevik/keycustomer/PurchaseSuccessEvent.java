package com.telbevik.keycustomer;

/**
 * 加入/移出常购清单成功后发出，常购清单页据此刷新
 */
public class PurchaseSuccessEvent {
}
