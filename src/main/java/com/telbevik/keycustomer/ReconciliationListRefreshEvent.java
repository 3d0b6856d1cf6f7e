package com.telbevik.keycustomer;

/**
 * 核对单提交或取消后发出，订单列表据此刷新
 */
public class ReconciliationListRefreshEvent {
}
