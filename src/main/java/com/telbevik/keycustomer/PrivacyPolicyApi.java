/*
 * Declares three POST calls that all send a PrivacyPolicyCurVersionParam body to the same path and
 * return an ApiCall of SearchHistoryKeyWord. Apart from their names, the three methods are
 * identical.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.net.params.PrivacyPolicyCurVersionParam;
import com.telbevik.keycustomer.net.result.SearchHistoryKeyWord;

/**
 * 隐私协议版本（登录、选择 / 切换门店后检查）
 */
public interface PrivacyPolicyApi {

    @POST("api/mallkeyaccount/viewPageApi/getPrivacyPolicyVersion")
    ApiCall<SearchHistoryKeyWord> getCurVersion(@Body PrivacyPolicyCurVersionParam param);

    @POST("api/mallkeyaccount/viewPageApi/getPrivacyPolicyVersion")
    ApiCall<SearchHistoryKeyWord> checkVersion(@Body PrivacyPolicyCurVersionParam param);

    @POST("api/mallkeyaccount/viewPageApi/getPrivacyPolicyVersion")
    ApiCall<SearchHistoryKeyWord> getPrivacyPolicyCurVersion(@Body PrivacyPolicyCurVersionParam param);
}
