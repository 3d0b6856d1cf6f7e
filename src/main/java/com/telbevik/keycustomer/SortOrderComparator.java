/*
 * Sorts SortableItem objects in ascending getSortOrder order; for example, orders 3 and 5 compare
 * as -2.
 */
package com.telbevik.keycustomer;

import java.util.Comparator;

public class SortOrderComparator implements Comparator<SortableItem> {

    @Override
    public int compare(SortableItem a, SortableItem b) {
        return a.getSortOrder() - b.getSortOrder();
    }
}
