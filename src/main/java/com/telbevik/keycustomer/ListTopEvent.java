package com.telbevik.keycustomer;

/**
 * 常购清单列表已滑到顶部
 */
public class ListTopEvent {
}
