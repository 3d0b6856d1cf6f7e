/*
 * Declares HTTP POST endpoints for listing and switching stores, logout, ticket login, account
 * deletion and personal settings. Each method returns an ApiCall typed by its response, and any
 * @Body parameter is sent as the request body.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.bean.DeleteAccountBean;
import com.telbevik.keycustomer.bean.PersonalTagBean;
import com.telbevik.keycustomer.net.params.PrivacyPolicyCurVersionParam;
import com.telbevik.keycustomer.ui.store.select.bean.ChangeCompanyParam;
import com.telbevik.keycustomer.ui.store.select.bean.LoginByTicketsParam;

public interface KeyCustomerApi {


    /**
     * 获取用户关联的门店列表
     */
    @POST("dmall/api/company/list")
    ApiCall<StoreListResult> getCompanyList();

    /**
     * 切换门店
     */
    @POST("dmall/api/company/change")
    ApiCall<ChangeCompanyResult> changeCompany(@Body ChangeCompanyParam param);

    /**
     * 退出登录
     */
    @POST("dmall/api/login/logout")
    ApiCall<CompanyChangeResult> logout();


    /**
     * 切换门店(转交登录票据)
     */
    @POST("dmall/api/login/tickets-login")
    ApiCall<ChangeCompanyResult> loginByTickets(@Body LoginByTicketsParam param);

    /**
     * Account deletion and the settings fetch below both send a PrivacyPolicyCurVersionParam body.
     */
    @POST("api/mallkeyaccount/personalCenterApi/deleteAccount")
    ApiCall<DeleteAccountBean> deleteAccount(@Body PrivacyPolicyCurVersionParam param);


    @POST("api/mallkeyaccount/viewPageApi/getSettings")
    ApiCall<PersonalTagBean> getPersonalTag(@Body PrivacyPolicyCurVersionParam param);

}
