/*
 * An event sent without setting position keeps -1 and refreshes the whole list.
 */
package com.telbevik.keycustomer;

/**
 * 购物车数量变了，商品列表刷新对应的一行；position 为 -1 时刷新整个列表
 */
public class BottomRefreshEvent {
    public int position = -1;
}
