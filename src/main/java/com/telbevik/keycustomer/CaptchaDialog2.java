/*
 * Shows no view itself: show starts verification through ConfigHolder and maps the three outcomes
 * to the callback or to a toast.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.text.TextUtils;

import kotlin.Unit;

/**
 * 登录风控触发的人机验证（服务端返回 10130 / 10140 时）：由 {@link ConfigHolder#startVerify} 向服务端获取验证方式并展示，
 * 通过后把验证凭证交给 callback 重新提交；未通过或取消时提示
 */
public class CaptchaDialog2 {
    public final Context context;
    public final CaptchaCallback callback;

    public CaptchaDialog2(Context context, CaptchaCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void show() {
        ConfigHolder.INSTANCE.startVerify(VerifyCategory.Login, "login", null, null, (token, result, message) -> {
            if (result == VerifyResult.VerifyPass) {
                callback.onVerified(token);
            } else if (result == VerifyResult.VerifyCancel) {
                ToastUtils.show("已取消验证");
            } else {
                // A failure shows the server's message when there is one, and a generic retry text
                // otherwise.
                ToastUtils.show(!TextUtils.isEmpty(message) ? message : "验证未通过，请稍后再试");
            }
            // The listener is a Kotlin function returning Unit, so the lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }
}
