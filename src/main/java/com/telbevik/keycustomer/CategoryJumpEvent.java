package com.telbevik.keycustomer;

/**
 * 滑动到首页采购清单
 */
public class CategoryJumpEvent {
}
