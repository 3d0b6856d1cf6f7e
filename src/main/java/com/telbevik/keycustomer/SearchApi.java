/*
 * Declares the search endpoints as POST calls whose paths are resolved against the client's base
 * URL; each returns an ApiCall that sends its body argument as JSON when it is subscribed.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.net.result.GetAssociationalWordsResult;
import com.telbevik.keycustomer.ui.search.entity.GetPurchaseHotRecommendResult;
import com.telbevik.keycustomer.ui.search.entity.RecentlyGoodsBean;
import com.telbevik.keycustomer.ui.search.entity.SearchResultAccurateParam;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;

import java.util.Map;

/**
 * 商品搜索：关键词搜索、联想词、热词与默认词、最近浏览的商品
 */
public interface SearchApi {
    /**
     * accurateSearch takes a typed parameter object; the other three take a free-form string map
     * as the JSON body.
     */
    @POST("api/mallkeyaccount/searchApi/accurateSearch")
    ApiCall<SearchKeyWordResult> accurateSearch(@Body SearchResultAccurateParam param);

    @POST("api/mallkeyaccount/searchApi/getAssociationalWords")
    ApiCall<GetAssociationalWordsResult> getAssociationalWords(@Body Map<String, String> param);

    @POST("api/mallkeyaccount/searchApi/getHotRecommend")
    ApiCall<GetPurchaseHotRecommendResult> getHotRecommend(@Body Map<String, String> param);

    @POST("api/mallkeyaccount/searchApi/getRecentlyGoods")
    ApiCall<RecentlyGoodsBean> getRecentlyGoods(@Body Map<String, String> param);
}
