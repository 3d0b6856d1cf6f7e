/*
 * Immutable pair of a list position and the element at it, handed to click callbacks; data may be
 * null.
 */
package com.telbevik.keycustomer;

/**
 * 列表里的一条数据及其位置（点击回调里用）
 */
public class DataItem<T> {
    public final int position;
    public final T data;

    public DataItem(int position, T data) {
        this.position = position;
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
