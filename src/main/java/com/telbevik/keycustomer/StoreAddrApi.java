/*
 * Declares the two requests behind editing a store address: fetching the list of opened cities,
 * and posting a new address that is sent as the request body.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.store.delivery.address.entity.StoreOpenedCityBean;
import com.telbevik.keycustomer.ui.store.detail.entity.StoreEditStaffBean;

import java.util.List;

/**
 * 门店收货地址：已开通城市、提交新的收货地址（提交后待审核）
 */
public interface StoreAddrApi {

    @POST("dmall/api/company/opened-cities")
    ApiCall<BaseResult<List<StoreOpenedCityBean>>> getOpenedCities();

    /**
     * The reply data is typed as StoreEditStaffBean, the same bean type used for staff edits.
     */
    @POST("dmall/api/company/edit-address")
    ApiCall<BaseResult<StoreEditStaffBean>> submitStoreAddr(@Body StoreAddrRequest request);
}
