/*
 * Declares one POST call that sends the request as the body to the recommend-goods path and
 * returns a call yielding a BaseResult of GoodsAggretationSsuInfo.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.domain.GoodsAggretationSsuInfo;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.goodsaggregation.bean.GoodsAppregationRequest;

public interface GoodsRecommendApi {
    /**
     * 获取商品推荐
     */
    @POST("api/mallkeyaccount/goodsApi/getRecommendGoodsSsuList")
    ApiCall<BaseResult<GoodsAggretationSsuInfo>>
    getRecommendGoods(@Body GoodsAppregationRequest request);
}
