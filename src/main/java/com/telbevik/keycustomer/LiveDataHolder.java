/*
 * Thin MutableLiveData subclass with no added behaviour; the one-argument constructor starts with
 * an initial value instead of none.
 */
package com.telbevik.keycustomer;

import androidx.lifecycle.MutableLiveData;

/**
 * 页面数据的持有者：视图模型通过 postValue/setValue 发布结果，页面通过 observe 订阅
 */
public class LiveDataHolder<T> extends MutableLiveData<T> {

    public LiveDataHolder() {
        super();
    }

    public LiveDataHolder(T value) {
        super(value);
    }
}
