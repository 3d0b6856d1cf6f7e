/*
 * Each method only describes a request: the path in @POST, plus the parameter object marked @Body,
 * which is sent as the JSON body. Results come back typed as the named result classes inside an
 * ApiCall.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.net.params.AddPurchaseSkuParam;
import com.telbevik.keycustomer.net.params.DelPurchaseSkuParam;
import com.telbevik.keycustomer.net.params.GetGoodsDetailParam;
import com.telbevik.keycustomer.net.params.SeckillRemindingParams;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.net.result.GoodsDetailResult;
import com.telbevik.keycustomer.net.result.GoodsDetailSsuResult;
import com.telbevik.keycustomer.net.result.SeckillRemindingResult;

/**
 * 商品详情：详情、切换规格、加入/移出常购清单、秒杀开抢提醒
 */
public interface GoodsDetailService {
    @POST("api/mallkeyaccount/goodsApi/getGoodsDetail")
    ApiCall<GoodsDetailResult> getGoodsDetail(@Body GetGoodsDetailParam param);

    /**
     * Takes the same GetGoodsDetailParam as getGoodsDetail but returns GoodsDetailSsuResult, for
     * switching to one spec.
     */
    @POST("api/mallkeyaccount/goodsApi/getSsuDetail")
    ApiCall<GoodsDetailSsuResult> getSsuDetail(@Body GetGoodsDetailParam param);

    /**
     * Adding to and removing from the frequent list both return a raw BaseResult, so callers get
     * ret and error but no typed data.
     */
    @POST("api/mallkeyaccount/purchaseApi/addFavoriteSku")
    ApiCall<BaseResult> addPurchaseSku(@Body AddPurchaseSkuParam param);

    @POST("/api/mallkeyaccount/purchaseApi/deleteFavoriteSku")
    ApiCall<BaseResult> delPurchaseSku(@Body DelPurchaseSkuParam param);

    @POST("api/mallkeyaccount/goodsApi/setSeckillReminding")
    ApiCall<SeckillRemindingResult> setSeckillReminding(@Body SeckillRemindingParams param);
}
