package com.telbevik.keycustomer;

import androidx.lifecycle.MutableLiveData;

/**
 * 页面可观察、view model 可写的数据（即 MutableLiveData）
 */
public class LiveDataHolder<T> extends MutableLiveData<T> {

    public LiveDataHolder() {
        super();
    }

    public LiveDataHolder(T value) {
        super(value);
    }
}
