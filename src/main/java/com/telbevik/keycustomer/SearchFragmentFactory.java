/*
 * Builds a fresh SearchResultFragment on every call to create.
 */
package com.telbevik.keycustomer;

/**
 * 搜索结果页面的创建者（在 ServiceInit 中登记，SearchActivity 经 ServiceLocator 取得）
 */
public class SearchFragmentFactory {

    public BaseFragment2 create() {
        return new SearchResultFragment();
    }
}
