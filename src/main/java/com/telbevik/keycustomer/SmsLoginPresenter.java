/*
 * Presenter for phone-and-code login: it checks the view's phone and code, requests SMS codes and
 * submits logins through AuthApiClient, and routes each response to a handler on itself. A
 * response code of 10130 or 10140 opens a captcha dialog, and after verification the request is
 * sent again. A successful login hands the registration data to LoginRouter. Every login result is
 * reported to Tracker with type 9 in register mode or 4 otherwise.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.text.TextUtils;

import com.telbevik.loginlibrary.bean.RegisterResultBean;

/**
 * 短信登录
 */
public class SmsLoginPresenter implements SmsLoginContract {
    public PageMetadata view; //视图
    public ActivityCallback loader; //调度回调接口
    public Context context;
    public boolean registerMode; //上报登录结果时区分类型
    public String ticket;//手机验证的ticket
    public String randStr;

    public SmsLoginPresenter(Context context, PageMetadata view, ActivityCallback loader, boolean isClickRegister) {
        this.context = context;
        this.view = view;
        this.loader = loader;
        this.registerMode = isClickRegister;
    }

    @Override
    public void requestSmsCode(String accessToken, String ticket, String randstr, String secret) {
        this.ticket = ticket;
        // randStr is taken from the secret argument; verifyWithCaptcha later passes it back in the
        // secret position.
        this.randStr = secret;
        // Only the phone and randstr are filled; the mode is "3" when debugMode is on and "1"
        // otherwise.
        AuthApiClient.sendAuthCode(view.getPhone(), "", "", "", randstr, AppConstants.debugMode ? "3" : "1",
                this::handleSmsResult);
    }

    @Override
    public void restoreSavedPhone() {
        String cache = TicketStore.getString(context, "phone", "");
        if (!TextUtils.isEmpty(cache)) {
            StringBuilder phoneStringBuilder = new StringBuilder(cache);
            // Inserting at 7 first keeps index 3 valid: "13812345678" becomes "138 1234 5678". A
            // stored value shorter than 7 characters makes insert throw.
            phoneStringBuilder.insert(7, " ").insert(3, " ");
            view.setPhone(phoneStringBuilder.toString());
        }
    }

    @Override
    public boolean canLogin() {
        // Requires an 11-character phone and a code with at least 4 characters after trimming.
        return view.getPhone().length() == 11 && view.getCode().trim().length() >= 4;
    }

    @Override
    public boolean isPhoneComplete() {
        return view.getPhone().length() == 11;
    }

    @Override
    public boolean validatePhone() {
        if (view.getPhone().length() < 11 || !PhoneValidator.isValidPhone(view.getPhone())) {
            view.showPhoneError();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void login() {
        // Pairs with setSubmitting(true) and hideLoading in handleLoginResult, which run on every
        // response.
        view.setSubmitting(false);
        loader.showLoading();
        if (AppConstants.debugMode) {
            AuthApiClient.compositePhoneLogin(view.getPhone(), view.getCode(), "",
                    this::handleLoginResult);
        } else {
            AuthApiClient.loginByCode(view.getPhone(), view.getCode(),
                    this::handleLoginResult);
        }
    }

    private void verifyWithCaptcha(String secret) {
        // Re-requests the code with the captcha secret in the randstr position and the stored
        // randStr as secret.
        requestSmsCode("", ticket, secret, randStr);
    }

    public void handleLoginResult(BaseResponse<RegisterResultBean> rsp) {
        view.setSubmitting(true);
        loader.hideLoading();
        // Reported before the outcome is checked, so failures and null responses are tracked too.
        Tracker.getInstance().reportLogin(rsp, registerMode ? 9 : 4);
        if (rsp != null && rsp.getRet() == 0) {
            LoginRouter.onRegisterSuccess(context, rsp.getData(), 8);
        } else if (rsp != null && (rsp.getRet() == 10130 || rsp.getRet() == 10140)) {
            new CaptchaDialog2(context, new CaptchaCallback() {
                @Override
                public void onVerified(String secret) {
                    if (AppConstants.debugMode) {
                        // Only the debugMode path forwards the captcha secret; loginByCode retries
                        // with the phone and code alone.
                        AuthApiClient.compositePhoneLogin(view.getPhone(), view.getCode(), secret, SmsLoginPresenter.this::handleLoginResult);
                    } else {
                        AuthApiClient.loginByCode(view.getPhone(), view.getCode(), SmsLoginPresenter.this::handleLoginResult);
                    }
                }
            }).show();
        }
    }

    public void handleSmsResult(BaseResponse<Boolean> rsp) {
        if (rsp != null && rsp.getRet() == 0) {
            LogUtils.debug("SmsLoginPresenter", "onClick: =========>成功了");
            view.onSmsSent();
            view.startCountdown();
            view.focusCodeInput();
        } else if (rsp != null && (rsp.getRet() == 10130 || rsp.getRet() == 10140)) {
            new CaptchaDialog2(context, this::verifyWithCaptcha).show();
        }
    }
}
