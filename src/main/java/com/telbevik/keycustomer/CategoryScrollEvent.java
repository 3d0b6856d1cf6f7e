package com.telbevik.keycustomer;

/**
 * 常购清单滚到第一个类目
 */
public class CategoryScrollEvent {
}
