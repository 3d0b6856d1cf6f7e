/*
 * Thin subtype of the AndroidX lifecycle Observer that redeclares onChanged unchanged.
 */
package com.telbevik.keycustomer;

public interface Observer<T> extends androidx.lifecycle.Observer<T> {
    @Override
    void onChanged(T t);
}
