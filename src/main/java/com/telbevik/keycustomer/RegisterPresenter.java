/*
 * Presents password registration: the validators check the stored password, register() disables
 * the confirm control and shows loading before calling AccountService, and onRegistered undoes
 * both for every outcome, firing the success callback only for ret 0.
 */
package com.telbevik.keycustomer;

import android.content.Context;

import com.telbevik.loginlibrary.bean.RegisterResultBean;

public class RegisterPresenter implements RegisterContract {

    public Context context;
    public UserInfoStore userInfo;
    public ActivityCallback view;


    public RegisterPresenter(Context context, UserInfoStore userInfo, ActivityCallback view) {
        this.context = context;
        this.userInfo = userInfo;
        this.view = view;
    }

    @Override
    public boolean isValid() {
        // Short-circuits in order, so length and format are checked only for a non-empty password.
        return isNotEmpty() && isLengthValid() && isFormatValid();
    }

    @Override
    public boolean isLengthValid() {
        // Bounds are inclusive: 6 and 20 characters pass, 5 or 21 fail.
        return (userInfo.getPassword().length() >= 6
                && userInfo.getPassword().length() <= 20);
    }

    @Override
    public void register(String phone) {
        userInfo.setConfirmEnabled(false);
        view.showLoading();
        AccountService.register(userInfo.getPassword(), phone, this::onRegistered);

    }

    @Override
    public boolean isFormatValid() {
        return InputValidator.isValidFormat(userInfo.getPassword());
    }


    @Override
    public boolean isNotEmpty() {
        return !InputValidator.isEmpty(userInfo.getPassword());
    }

    public void onRegistered(BaseResponse<RegisterResultBean> ee) {
        userInfo.setConfirmEnabled(true);
        view.hideLoading();
        // A null response counts as failure.
        if (ee != null && ee.getRet() == 0) {
            RegisterCallbacks.getInstance().onRegisterSuccess(context);
        }
    }



}
