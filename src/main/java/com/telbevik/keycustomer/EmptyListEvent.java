/*
 * Immutable event carrying whether the frequent-purchase category list is empty.
 */
package com.telbevik.keycustomer;

/**
 * 常购清单类目列表是否为空
 */
public class EmptyListEvent {
    public final boolean empty;

    public EmptyListEvent(boolean empty) {
        this.empty = empty;
    }

    public boolean isEmpty() {
        return empty;
    }
}
