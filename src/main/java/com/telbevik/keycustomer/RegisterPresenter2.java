/*
 * Drives a password-setting step. submit disables the button, shows loading and sends the password
 * with a ticket. The result callback re-enables the button and hides loading. On a ret of 0 it
 * reports a login result that carries the same ticket.
 */
package com.telbevik.keycustomer;

import android.content.Context;

import com.telbevik.loginlibrary.bean.LoginResultBean;
import com.telbevik.loginlibrary.bean.RegisterResultBean;

/**
 * Presenter用于协调View层
 */

public class RegisterPresenter2 extends ChangePsdPresenterImpl {

    public String ticket;
    public PsdView view;
    public ActivityCallback progress;

    public RegisterPresenter2(Context context, PsdView view, ActivityCallback progress) {
        super(context, view, progress);

        this.view = view;
        this.progress = progress;
    }

    @Override
    public void submit(String ticket) {
        view.setSubmitEnabled(false);
        progress.showLoading();

        // Saved before the request so that onRegisterResult can place it in the login bean.
        this.ticket = ticket;
        AuthApiClient.setPassword(view.getPassword(), ticket, this::onRegisterResult);
    }

    @Override
    public void onRegisterResult(BaseResponse<RegisterResultBean> result) {
        view.setSubmitEnabled(true);
        progress.hideLoading();

        // A null result or any non-zero ret still restores the UI but reports nothing.
        if (result != null && result.getRet() == 0) {
            LoginResultBean bean = new LoginResultBean();
            bean.setTicket(ticket);
            AlipayAuth.onLoginResult(bean, 8);
        }
    }
}
