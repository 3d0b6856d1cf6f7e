/*
 * Declares two POST endpoints under api/mallkeyaccount/personalCenterApi. One sends a
 * GetCityListParam body and returns a CityListResult; the other sends an AddStoreParam body and
 * returns an AddStoreResult. Both results come wrapped in an ApiCall.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.ui.store.add.bean.AddStoreParam;
import com.telbevik.keycustomer.ui.store.add.bean.AddStoreResult;
import com.telbevik.keycustomer.ui.store.add.bean.CityListResult;
import com.telbevik.keycustomer.ui.store.add.bean.GetCityListParam;

public interface StoreApi {

    /**
     * 获取城市列表
     */
    @POST("api/mallkeyaccount/personalCenterApi/fetchByParentId")
    ApiCall<CityListResult> getCityList(
            @Body GetCityListParam param
    );

    /**
     * 增加门店
     */
    @POST("api/mallkeyaccount/personalCenterApi/businessAdd")
    ApiCall<AddStoreResult> addStore(
            @Body AddStoreParam param
    );
}
