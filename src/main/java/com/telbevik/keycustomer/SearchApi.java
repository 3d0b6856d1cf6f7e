package com.telbevik.keycustomer;

import com.telbevik.keycustomer.ui.search.entity.SearchResultAccurateParam;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;

/**
 * 商品搜索
 */
public interface SearchApi {
    @PostPath("api/mallkeyaccount/searchApi/accurateSearch")
    ApiCall<SearchKeyWordResult> accurateSearch(@Body SearchResultAccurateParam param);
}
