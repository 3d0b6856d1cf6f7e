/*
 * Sends a code to the phone the page supplies, then logs in with the code, driving the page and
 * host loading states. The last requested type is kept so a captcha retry resends the same kind.
 * Each request shows loading first, and each result handler calls page.stop before checking ret.
 */
package com.telbevik.keycustomer;

import android.content.Context;

import com.telbevik.loginlibrary.bean.RegisterResultBean;

/**
 * 短信验证页的逻辑：页面通过 {@link JobInfo} 提供手机号（getName）与验证码（getStatus），
 * 发送成功后开始倒计时（pause），请求结束时关闭加载（stop）
 */
public class SmsSenderImpl implements SmsSender {
    public final Context context;
    public final JobInfo page;
    public final ActivityCallback host;
    /**
     * Defaults to "0", is replaced on every sendSms call, and is read by the captcha retry.
     */
    private String smsType = "0";

    public SmsSenderImpl(Context context, JobInfo page, ActivityCallback host) {
        this.context = context;
        this.page = page;
        this.host = host;
    }

    @Override
    public void sendSms(String type) {
        host.showLoading();
        smsType = type;
        AuthApiClient.sendAuthCode(page.getName(), "", "", "", "", type, this::onSmsResult);
    }

    public void onSmsResult(BaseResponse<Boolean> rsp) {
        page.stop();
        if (rsp != null && rsp.getRet() == 0) {
            page.pause();
        } else if (rsp != null && (rsp.getRet() == 10130 || rsp.getRet() == 10140)) {
            new CaptchaDialog2(context, secret -> {
                host.showLoading();
                AuthApiClient.sendAuthCode(page.getName(), "", "", "", secret, smsType, this::onSmsResult);
            }).show();
        }
    }

    @Override
    public void login() {
        page.start();
        host.showLoading();
        AuthApiClient.loginByCode(page.getName(), page.getStatus(), this::onLoginResult);
    }

    public void onLoginResult(BaseResponse<RegisterResultBean> rsp) {
        page.stop();
        Tracker.getInstance().reportLogin(rsp, 4);
        if (rsp != null && rsp.getRet() == 0) {
            LoginRouter.onRegisterSuccess(context, rsp.getData(), 8);
        }
    }
}
