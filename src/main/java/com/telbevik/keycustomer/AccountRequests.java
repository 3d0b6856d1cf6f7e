/*
 * Wraps two request interfaces built from one ServiceFactory: a logout call and an account
 * deletion call. Both pass the call and the caller's callback to RequestHelper.request, so results
 * arrive only through that callback.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;

import com.telbevik.keycustomer.bean.DeleteAccountBean;
import com.telbevik.keycustomer.net.params.PrivacyPolicyCurVersionParam;

/**
 * 注销账户相关的请求：注销账号、注销成功后退出登录
 */
public class AccountRequests {

    /**
     * 注销页用到的接口
     */
    public interface AccountApi {
        @POST("dmall/api/login/logout")
        ApiCall<CommonResponse> logOut();
    }

    private final AccountApi accountApi;
    private final KeyCustomerApi keyCustomerApi;

    public AccountRequests() {
        ServiceFactory factory = new ServiceFactory();
        accountApi = factory.createService(AccountApi.class);
        keyCustomerApi = factory.createService(KeyCustomerApi.class);
    }

    public void logOut(RequestCallback2<CommonResponse> callback) {
        RequestHelper.request(accountApi.logOut(), callback);
    }

    /**
     * 注销当前账号，带上本地记录的隐私协议版本
     */
    public void deleteAccount(RequestCallback2<DeleteAccountBean> callback) {
        // The version sent stays 0 unless a stored value parses. "3" gives 3, while null, empty or
        // non-numeric text such as "v3" leaves 0, and the catch covers the parse failure.
        int version = 0;
        try {
            String stored = MainApp.getInstance().getUserSp().privacyDialogVer().get();
            if (!TextUtils.isEmpty(stored)) {
                version = Integer.parseInt(stored);
            }
        } catch (Exception e) {
            version = 0;
        }
        RequestHelper.request(keyCustomerApi.deleteAccount(new PrivacyPolicyCurVersionParam(version)), callback);
    }
}
