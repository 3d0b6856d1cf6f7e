package com.telbevik.keycustomer;

/**
 * 首页列表恢复可滚动
 */
public class ScrollEnableEvent {
}
