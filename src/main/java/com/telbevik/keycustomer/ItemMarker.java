package com.telbevik.keycustomer;

/**
 * 标记接口：实现它的列表项是 CMS 的组合楼层。
 */
public interface ItemMarker {
}
