/*
 * Static helpers for the passport account. register forwards a password and ticket to
 * AuthApiClient.setPassword, and handleForbidden overwrites the stored ticket entry and logs it.
 * The class cannot be instantiated.
 */
package com.telbevik.keycustomer;

import android.content.Context;

import com.telbevik.loginlibrary.bean.RegisterResultBean;

/**
 * passport 账号服务：设置密码（注册流程），以及服务端拒绝访问（403）时的处理
 */
public final class AccountService {
    private AccountService() {
    }

    /**
     * 为票据对应的账号设置密码
     */
    public static void register(String password, String ticket, AuthCallback<RegisterResultBean> callback) {
        AuthApiClient.setPassword(password, ticket, callback);
    }

    /**
     * 服务端拒绝访问：保存的 passport 票据已不可用，清除它，下次需重新登录
     */
    public static void handleForbidden(Context context) {
        TicketStore.putString("ticket", "");
        LogUtils.error(LoginRouter.TAG, "passport 403, ticket cleared");
    }
}
