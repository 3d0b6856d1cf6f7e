/*
 * Wraps the account endpoints of KeyCustomerApi. Each method builds its call and passes it with
 * the callback to RequestHelper.request, which delivers the result. Each client creates its own
 * API instance when it is constructed.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;

import com.telbevik.keycustomer.bean.PersonalTagBean;
import com.telbevik.keycustomer.net.params.PrivacyPolicyCurVersionParam;
import com.telbevik.keycustomer.ui.store.select.bean.ChangeCompanyParam;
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

    /**
     * 用户关联的门店列表
     */
    public void loadCompanyInfo(RequestCallback2<StoreListResult> callback) {
        RequestHelper.request(api.getCompanyList(), callback);
    }

    /**
     * 切换门店
     */
    public void changeCompany(ChangeCompanyParam param, RequestCallback2<ChangeCompanyResult> callback) {
        RequestHelper.request(api.changeCompany(param), callback);
    }

    /**
     * 退出登录
     */
    public void requestLogout(RequestCallback2<CompanyChangeResult> callback) {
        RequestHelper.request(api.logout(), callback);
    }

    /**
     * 与退出登录同一个接口（SelectStorePresenter.queryCompanies 的调用方以它的结果判断是否退出成功）
     */
    public void queryCompanies(RequestCallback2<CompanyChangeResult> callback) {
        requestLogout(callback);
    }

    /**
     * 设置页的个人标签，带上本地记录的隐私协议版本
     */
    public void requestPersonalTags(RequestCallback2<PersonalTagBean> callback) {
        // The stored privacy-dialog version is sent as an int. Empty, missing or non-numeric
        // values fall back to 0, so "3" sends 3 and "v3" sends 0.
        int version = 0;
        try {
            String stored = MainApp.getInstance().getUserSp().privacyDialogVer().get();
            if (!TextUtils.isEmpty(stored)) {
                version = Integer.parseInt(stored);
            }
        } catch (Exception e) {
            version = 0;
        }
        RequestHelper.request(api.getPersonalTag(new PrivacyPolicyCurVersionParam(version)), callback);
    }
}
