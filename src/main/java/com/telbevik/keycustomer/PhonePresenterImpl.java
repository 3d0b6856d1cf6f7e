/*
 * Drives the bind-phone screen through a BindPhoneView for input and display and an
 * ActivityCallback for loading. init fills in a stored phone number. isPhoneComplete and
 * isBindEnabled gate the buttons, and checkPhone validates before sending. requestCode and
 * bindPhone show loading, call AuthApiClient asynchronously and hide loading in the response
 * lambda. A bind that returns a ticket is passed to LoginRouter.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.text.TextUtils;

import com.telbevik.loginlibrary.bean.LoginResultBean;
import com.telbevik.loginlibrary.bean.ThirdPartyLoginResult;

/**
 * 绑定手机号：loginType 1 微信、2 支付宝；发送短信验证码，以手机号 + 验证码绑定三方账号并登录
 */
public class PhonePresenterImpl implements PhonePresenter {
    public final Context context;
    public final BindPhoneView view;
    public final ActivityCallback host;

    public PhonePresenterImpl(Context context, BindPhoneView view, ActivityCallback host) {
        this.context = context;
        this.view = view;
        this.host = host;
    }

    @Override
    public void init() {
        String phone = TicketStore.getString(context, "phone", "");
        // Only an 11-character stored number is formatted. The space at index 7 goes in first so
        // that index 3 still points into the raw digits: 13812345678 becomes 1381234 5678 and then
        // 138 1234 5678.
        if (phone.length() == 11) {
            view.setPhoneNumber(new StringBuilder(phone).insert(7, " ").insert(3, " ").toString());
        }
        view.onPresenterReady();
    }

    @Override
    public boolean isPhoneComplete() {
        // Expects getPhoneNumber to return the digits without display spaces; 138 1234 5678 has
        // length 13 and would not count as complete.
        return view.getPhoneNumber().length() == 11;
    }

    @Override
    public boolean isBindEnabled() {
        String code = view.getPhoneCode();
        // A null code keeps binding disabled; a code of 4 or more characters enables it once the
        // phone is complete.
        return isPhoneComplete() && code != null && code.length() >= 4;
    }

    @Override
    public boolean checkPhone() {
        if (!PhoneValidator.isValidPhone(view.getPhoneNumber())) {
            view.showPhoneFormatError();
            return false;
        }
        return true;
    }

    @Override
    public void requestCode(String imgCode, String type, String captchaToken, String authCode) {
        host.showLoading();
        AuthApiClient.sendAuthCode(view.getPhoneNumber(), "", "", imgCode, captchaToken, type, rsp -> {
            host.hideLoading();
            // The countdown starts only on ret 0. A null or failed response just ends the loading
            // state.
            if (rsp != null && rsp.getRet() == 0) {
                view.showCountDown();
                view.onRequestCode();
            }
        });
    }

    @Override
    public void bindPhone(final int loginType) {
        // The button stays disabled until onBindResult enables it again, so a second submit cannot
        // start while the first one waits.
        view.setBindEnabled(false);
        host.showLoading();
        // Any loginType other than 1 takes the Alipay path, which sends the phone number; the
        // WeChat path sends getAuthCodeType1 instead.
        if (loginType == 1) {
            AuthApiClient.bindWeixin(view.getAuthCodeType1(), view.getPhoneCode(), "", rsp -> onBindResult(rsp, loginType));
        } else {
            AuthApiClient.alipayBindPhoneLogin(view.getPhoneNumber(), view.getPhoneCode(), "", rsp -> onBindResult(rsp, loginType));
        }
    }

    public void onBindResult(BaseResponse<ThirdPartyLoginResult> rsp, int loginType) {
        view.setBindEnabled(true);
        host.hideLoading();
        // Login goes ahead only on ret 0 with data and a non-empty ticket. In every other case,
        // loading ends and the button works again, and nothing more happens here.
        if (rsp != null && rsp.getRet() == 0 && rsp.getData() != null && !TextUtils.isEmpty(rsp.getData().getTicket())) {
            LoginResultBean bean = new LoginResultBean();
            bean.setTicket(rsp.getData().getTicket());
            // 记录为微信（1）或支付宝（16）登录
            LoginRouter.onLoginSuccess(context, bean, loginType == 1 ? 1 : 16);
        }
    }
}
