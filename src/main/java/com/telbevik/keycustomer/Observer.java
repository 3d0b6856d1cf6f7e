package com.telbevik.keycustomer;

public interface Observer<T> {
    void onChanged(T t);
}
