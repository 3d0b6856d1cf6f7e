package com.telbevik.keycustomer;

/**
 * 切到分类 tab 的常购清单
 */
public class CategoryJumpEvent {
}
