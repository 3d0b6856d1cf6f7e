/*
 * Entry point to the search page, with an overload that opens it with a keyword already searched.
 */
package com.telbevik.keycustomer.router.search;

/**
 * 商品搜索页面
 */
public interface IKeyCustomerSearch {
    void search();

    /**
     * @param keyWord 进入后直接搜索的关键字
     */
    void search(String keyWord);
}
