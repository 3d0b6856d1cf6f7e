package com.telbevik.keycustomer;

/**
 * 购物车需要刷新（结算页离开、下单后）
 */
public class CartRefreshEvent {
}
