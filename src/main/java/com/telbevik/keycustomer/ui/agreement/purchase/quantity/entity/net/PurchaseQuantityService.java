/*
 * Declares one POST endpoint that fetches future appointment data for a SKU. It takes a
 * PurchaseQuantityParam as its body and returns an ApiCall wrapping a BaseResult of
 * PurchaseQuantityBean.
 */
package com.telbevik.keycustomer.ui.agreement.purchase.quantity.entity.net;

import com.telbevik.keycustomer.Body;
import com.telbevik.keycustomer.ApiCall;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.POST;
import com.telbevik.keycustomer.ui.agreement.purchase.quantity.entity.PurchaseQuantityBean;

public interface PurchaseQuantityService {

    @POST("/api/mallkeyaccount/goodsApi/getFutureAppointBySku")
    ApiCall<BaseResult<PurchaseQuantityBean>> getPurchaseQuantity(@Body PurchaseQuantityParam param);
}
