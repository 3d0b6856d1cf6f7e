package com.telbevik.keycustomer;

/**
 * 核对单被取消后发出，记录列表据此刷新
 */
public class CancelReconciliationEvent {
}
