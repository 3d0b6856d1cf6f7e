/*
 * Declares two POST endpoints under dmall/api/company: one sends a StoreImageSubmitParam body to
 * edit store pictures and returns an OperationResult, and the other sends no body and returns the
 * store picture detail.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.ui.store.certification.storeimage.entity.StoreImageDetailResult;
import com.telbevik.keycustomer.ui.store.certification.storeimage.entity.StoreImageSubmitParam;

public interface StoreImageApi {
    @POST("dmall/api/company/edit-store-pic")
    ApiCall<OperationResult> editStoreImage(@Body StoreImageSubmitParam storeImageSubmitParam);

    @POST("dmall/api/company/get-store-pic-detail")
    ApiCall<StoreImageDetailResult> getStoreImageDetail();
}
