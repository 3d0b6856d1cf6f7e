/*
 * The detail call posts no body and returns the license model. The edit call posts a
 * StoreEditBusinessLicenseParam and returns a bean carrying the server's message. Both results
 * come wrapped in BaseResult.
 */
package com.telbevik.keycustomer.ui.store.certification.license.entity.net;

import com.telbevik.keycustomer.ApiCall;
import com.telbevik.keycustomer.POST;
import com.telbevik.keycustomer.Body;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.ui.store.certification.license.entity.StoreBusinessLicenseBean;
import com.telbevik.keycustomer.ui.store.certification.license.entity.StoreEditBusinessLicenseBean;

/**
 * 门店营业执照：读取、提交修改（提交后待审核）
 */
public interface StoreBusinessLicenseService {

    @POST("dmall/api/company/license-detail")
    ApiCall<BaseResult<StoreBusinessLicenseBean>> getBusinessLicenseDetail();

    @POST("dmall/api/company/edit-license")
    ApiCall<BaseResult<StoreEditBusinessLicenseBean>> submitEditBusinessLicenseInfo(@Body StoreEditBusinessLicenseParam param);
}
