/*
 * Declares two POST endpoints, one for home page data and one for the current privacy policy
 * version. Each sends its parameter object as the request body and returns an ApiCall of the
 * parsed result.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.net.params.GetRouteParam;
import com.telbevik.keycustomer.net.params.PrivacyPolicyCurVersionParam;
import com.telbevik.keycustomer.net.result.PrivacyPolicyCurVersionBean;
import com.telbevik.keycustomer.ui.home.entity.HomeDataResult;

public interface MallApiService {

    @POST("/api/mallkeyaccount/homePageApi/getHomePageInfo")
    ApiCall<HomeDataResult> getHomePageInfo(@Body GetRouteParam getRouteParam);

    @POST("api/mallkeyaccount/viewPageApi/getPrivacyPolicyVersion")
    ApiCall<PrivacyPolicyCurVersionBean> getPrivacyPolicyVersion(@Body PrivacyPolicyCurVersionParam getVersionParam);
}
