/*
 * Callback that receives loaded items, a count and whether more remain.
 */
package com.telbevik.keycustomer;

import java.util.List;

public interface DataLoadListener<T> {
    void onDataLoaded(List<T> items, int count, boolean hasMore);
}
