/*
 * Single accessor for an item's ordering key, compared as an int.
 */
package com.telbevik.keycustomer;

/**
 * 可排序的条目：按 getSortOrder 从小到大排列（见 SortOrderComparator）
 */
public interface SortableItem {
    int getSortOrder();
}
