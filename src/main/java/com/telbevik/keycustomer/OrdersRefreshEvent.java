package com.telbevik.keycustomer;

/**
 * 订单列表需要刷新（下单后）
 */
public class OrdersRefreshEvent {
}
