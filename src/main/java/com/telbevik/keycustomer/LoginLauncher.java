/*
 * Starts the one-key flow. On code 2000 it trades the resulting token for a login through
 * AuthApiClient. On any other code it logs the code, tells the user, and opens a fallback page
 * chosen by authType.
 */
package com.telbevik.keycustomer;

import android.content.Context;

import com.telbevik.loginlibrary.bean.OneLoginReqBean;
import com.telbevik.loginlibrary.bean.PageParams;
import com.telbevik.loginlibrary.bean.ShanYanLoginV2Bean;
import com.telbevik.loginlibrary.bean.TokenBean;
import com.telbevik.loginlibrary.ui.activity.LoginActivity;

/**
 * 发起运营商一键登录：取号成功后用 token 向 passport 换取登录票据；
 * 一键登录不可用时转到其他方式：authType 1 默认登录页，2 绑定手机号页，3 短信验证码登录页（带手机号）
 */
public final class LoginLauncher {
    private LoginLauncher() {
    }

    public static void launch(final Context context, final OneLoginReqBean req) {
        LoginFlowManager.getInstance().startAuthentication((code, result) -> {
            if (code == 2000) {
                TokenBean token = JsonUtils.fromJson(result, TokenBean.class);
                ShanYanLoginV2Bean bean = new ShanYanLoginV2Bean();
                // If parsing gives null, the request is still sent, with a null token.
                bean.token = token != null ? token.token : null;
                bean.app_id = CaptchaTokenProvider.getOneLoginAppId();
                // Passes 1 for authType 1 and 2 for every other authType.
                AuthApiClient.oneLogin(context, bean, req.getAuthType() == 1 ? 1 : 2);
                return;
            }
            LogUtils.e("oneLogin", code, result);
            ToastUtils.show("一键登录不可用，已为您切换到其他方式");
            if (req.getAuthType() == 2) {
                OneLoginManager.getInstance().openLoginPage(context, req.getType(), req.getOauth_code());
            } else if (req.getAuthType() == 3) {
                LoginActivity.showWithLastLogin(context, 8, new PageParams().add("phone", req.getPhoneNum()), false);
            } else {
                // Any authType other than 2 or 3, including 1, lands on the default login page.
                LoginActivity.show(context, FlagSelector.getDefaultFlag(), null);
            }
        });
    }
}
