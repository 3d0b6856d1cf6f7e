/*
 * Immutable result built through Builder. dispatch() turns either bean type into a
 * LoginResultBean, stores the ticket and login code, and routes to the set-password page or to the
 * host app.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.text.TextUtils;

import com.telbevik.loginlibrary.bean.LoginResultBean;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.bean.RegisterResultBean;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;

/**
 * 分发 passport 登录结果：保存票据与本次登录方式（code）；
 * process 为 "set_password"（账号尚未设置密码）时先打开设置密码页（设置后由 RegisterCallbacks 继续登录），
 * 否则把票据交给宿主 App
 */
public final class LoginResultDispatcher {
    public static final String PROCESS_SET_PASSWORD = "set_password";

    public final String process;
    public final int code;
    public final Object bean;

    LoginResultDispatcher(Builder builder) {
        this.process = builder.process;
        this.code = builder.code;
        this.bean = builder.bean;
    }

    public void dispatch(Context context) {
        String ticket = null;
        LoginResultBean result;
        // A register result is rewrapped with its ticket, is_new and the builder's process, so the
        // later steps see one type.
        if (bean instanceof RegisterResultBean) {
            RegisterResultBean registerResult = (RegisterResultBean) bean;
            ticket = registerResult.getTicket();
            result = new LoginResultBean();
            result.setTicket(ticket);
            result.setProcess(process);
            result.setIs_new(registerResult.getIs_new());
        } else if (bean instanceof LoginResultBean) {
            result = (LoginResultBean) bean;
            ticket = result.getTicket();
        } else {
            // Any other bean, null included, is logged and dropped without a toast.
            LogUtils.error(LoginRouter.TAG, "unknown login result: " + bean);
            return;
        }
        // Nothing is stored when the ticket is empty.
        if (TextUtils.isEmpty(ticket)) {
            ToastUtils.show("登录失败，请重试");
            return;
        }
        TicketStore.putString("ticket", ticket);
        // Saved before the branch, so the set-password path also keeps the ticket and login type.
        TicketStore.putInt(context, "lastLoginType", code);
        // Checks the builder's process, not any process already set on a LoginResultBean.
        if (PROCESS_SET_PASSWORD.equals(process)) {
            LoginActivity.startPage(context, 15, new PageParams().add("ticket", ticket), false);
            return;
        }
        OneLoginManager.getInstance().onLoginSuccess(result);
    }

    public static final class Builder {
        String process;
        int code;
        Object bean;

        public Builder setProcess(String process) {
            this.process = process;
            return this;
        }

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public Builder setBean(Object bean) {
            this.bean = bean;
            return this;
        }

        /**
         * Fields left unset stay null or 0.
         */
        public LoginResultDispatcher build() {
            return new LoginResultDispatcher(this);
        }
    }
}
