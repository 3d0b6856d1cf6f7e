/*
 * Adapts SmsLoginPresenter to the SmsLoginView page. The constructor wraps the view in
 * ViewAdapter, which SmsLoginPresenter calls back into. The public methods forward to the
 * inherited validation and restore logic. sendVerifyCode requests a code for the page's phone and
 * routes the reply to handleSmsResult.
 */
package com.telbevik.keycustomer;

import android.content.Context;

/**
 * 短信验证码登录页的逻辑：在 {@link SmsLoginPresenter} 之上按页面的接口收发数据
 */
public class SmsLoginPresenterImpl extends SmsLoginPresenter {
    public final SmsLoginView smsLoginView;

    public SmsLoginPresenterImpl(Context context, final SmsLoginView view, LoginHost host, boolean isDowngrade) {
        super(context, new ViewAdapter(view), host, isDowngrade);
        this.smsLoginView = view;
    }

    /**
     * 发送验证码，type "0" 短信、"1" 语音
     */
    public void sendVerifyCode(String imgCode, String type, String captchaToken, String extra) {
        // The phone is read from the page at call time.
        AuthApiClient.sendAuthCode(smsLoginView.getPhone(), "", "", imgCode, captchaToken, type, this::handleSmsResult);
    }

    public boolean checkPhone() {
        return validatePhone();
    }

    public void fillDefaultPhone() {
        restoreSavedPhone();
    }

    /**
     * 把 {@link SmsLoginPresenter} 对页面的调用转给短信登录页
     */
    static final class ViewAdapter implements PageMetadata {
        final SmsLoginView view;

        ViewAdapter(SmsLoginView view) {
            this.view = view;
        }

        @Override
        public String getPhone() {
            // Reads the page on every call, so the presenter always sees the current input.
            return view.getPhone();
        }

        @Override
        public String getCode() {
            return view.getPhoneCode();
        }

        @Override
        public void setPhone(String phone) {
            view.setPhone(phone);
        }

        @Override
        public void showPhoneError() {
            view.onPhoneFormatError();
        }

        @Override
        public void setSubmitting(boolean enabled) {
            // The presenter's submitting flag maps straight onto the login button's enabled state.
            view.setLoginEnabled(enabled);
        }

        @Override
        public void onSmsSent() {
            view.onCodeSent();
        }

        @Override
        public void startCountdown() {
            // onCodeSent 已切换为倒计时
        }

        @Override
        public void focusCodeInput() {
            // 页面在 onCodeSent 后由用户点选验证码输入框
        }
    }
}
