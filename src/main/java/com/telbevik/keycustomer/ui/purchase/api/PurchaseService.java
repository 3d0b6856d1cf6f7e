/*
 * Declares the POST endpoints used by the purchase screens: an attention request, SKU lookup by a
 * list of IDs, an invite code, a category's detailed list, and deleting favorite SKUs. Each method
 * returns an ApiCall typed with its response class. Only getBypassAccoutGuideCode sends no request
 * body.
 */
package com.telbevik.keycustomer.ui.purchase.api;

import com.telbevik.keycustomer.ApiCall;
import com.telbevik.keycustomer.POST;
import com.telbevik.keycustomer.Body;
import com.telbevik.keycustomer.net.params.AttentionParam;
import com.telbevik.keycustomer.net.params.InventoryGetSkuByIdsRequestNew;
import com.telbevik.keycustomer.net.result.AttentionResult;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.net.result.MineGetInviteCodeResponse;
import com.telbevik.keycustomer.net.result.PurchaseCategoryWithSkuIdsResult;
import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;

import java.util.List;
import java.util.Map;

/**
 * Retrofit-style endpoint declarations. Each method's POST path is resolved as a relative path and
 * its Body parameter is sent as the request payload.
 */
public interface PurchaseService {
    /**
     * Sends the AttentionParam as the body and returns an AttentionResult.
     */
    @POST("api/purchase/attention")
    ApiCall<AttentionResult> attention(@Body AttentionParam param);




    /**
     * 按 SKU ID 查询商品信息
     */
    @POST("api/mallkeyaccount/purchaseApi/getSkuByIds")
    ApiCall<BaseResult<List<SearchKeyWordResult.SkuListBean>>> getCategorySku(@Body InventoryGetSkuByIdsRequestNew param);

    /**
     * 绑定的采购分库用户邀请码
     */
    @POST("api/account/getinviteurl")
    ApiCall<MineGetInviteCodeResponse> getBypassAccoutGuideCode();
    /**
     * 查看品类详情
     */
    @POST("api/mallkeyaccount/purchaseApi/getDetailedList")
    ApiCall<PurchaseCategoryWithSkuIdsResult> getPurchaseSchema(@Body Map<String, String> param);

    /**
     * The body maps each key to a list of string values. The response uses a raw BaseResult with
     * no payload type.
     */
    @POST("/api/mallkeyaccount/purchaseApi/deleteFavoriteSku")
    ApiCall<BaseResult> deletePurchaseSku(@Body Map<String, List<String>> param);
}
