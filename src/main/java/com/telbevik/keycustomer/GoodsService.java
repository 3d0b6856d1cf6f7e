/*
 * Declares three POST endpoints for goods data. Each one sends its parameter object as the request
 * body and returns an ApiCall typed to its result. The package list comes wrapped in BaseResult.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.net.params.GetCategoryParam;
import com.telbevik.keycustomer.net.params.GetSearchListByC2Params;
import com.telbevik.keycustomer.net.result.AllGoodsListResult;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.net.result.CategoryResult;
import com.telbevik.keycustomer.ui.category.entity.bean.PackageGoodsResult;

import java.util.List;

public interface GoodsService {
    @POST("api/mallkeyaccount/goodsApi/getGoodsSaleClass")
    ApiCall<CategoryResult> fetchGoodsSaleClass(@Body GetCategoryParam params);

    @POST("api/mallkeyaccount/goodsApi/getSsuListBySaleClass")
    ApiCall<AllGoodsListResult> fetchSsuListBySaleClass(@Body GetSearchListByC2Params params);

    /**
     * Unlike the other two, this path starts with a slash, which affects how it resolves against
     * the base URL.
     */
    @POST("/api/mallkeyaccount/goodsApi/getPackageListBySaleclass1")
    ApiCall<BaseResult<List<PackageGoodsResult>>> fetchPackageListBySaleclass(@Body PackageListParams request);
}
