package com.telbevik.keycustomer;

import com.telbevik.keycustomer.ui.store.select.bean.LoginByTicketsParam;

/**
 * 账号相关的商城接口
 */
public class UserApiClient {
    public final KeyCustomerApi api;

    public UserApiClient() {
        this.api = new ServiceFactory().createService(KeyCustomerApi.class);
    }

    /**
     * 以 passport 票据登录商城，返回用户与当前门店信息
     */
    public void loginByTickets(LoginByTicketsParam param, RequestCallback2<ChangeCompanyResult> callback) {
        RequestHelper.request(api.loginByTickets(param), callback);
    }
}
