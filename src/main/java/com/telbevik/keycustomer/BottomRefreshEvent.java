package com.telbevik.keycustomer;

/**
 * 购物车数量变化后发出的刷新事件：position 为发生变化的列表位置
 */
public class BottomRefreshEvent {
    public int position;
}
