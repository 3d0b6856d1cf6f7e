/*
 * Hands out the factory returned by SearchViewModelFactory.getInstance as a
 * ViewModelProvider.Factory.
 */
package com.telbevik.keycustomer;

import androidx.lifecycle.ViewModelProvider;

/**
 * 搜索页视图模型的工厂
 */
public class ViewModelFactoryProvider {

    public static ViewModelProvider.Factory getFactory() {
        return SearchViewModelFactory.getInstance();
    }
}
