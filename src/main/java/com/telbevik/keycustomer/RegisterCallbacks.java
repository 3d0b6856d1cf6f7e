/*
 * A process-wide singleton created eagerly when the class loads. onRegisterSuccess shows a toast
 * and builds a login result holding only the ticket read from TicketStore. It then passes that
 * result to OneLoginManager as a successful login.
 */
package com.telbevik.keycustomer;

import android.content.Context;

import com.telbevik.loginlibrary.bean.LoginResultBean;

/**
 * 设置密码（注册）完成：用本次登录保存的票据继续登录
 */
public final class RegisterCallbacks {
    private static final RegisterCallbacks INSTANCE = new RegisterCallbacks();

    private RegisterCallbacks() {
    }

    public static RegisterCallbacks getInstance() {
        return INSTANCE;
    }

    public void onRegisterSuccess(Context context) {
        ToastUtils.show("密码设置成功");
        LoginResultBean bean = new LoginResultBean();
        bean.setTicket(TicketStore.getString(context, "ticket"));
        OneLoginManager.getInstance().onLoginSuccess(bean);
    }
}
