/*
 * Every method has an empty default, so an implementer overrides only its own group and leaves the
 * other group as it is.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.net.result.LoginResultResponse;
import com.telbevik.loginlibrary.bean.LoginResultBean;

/**
 * 登录结果回调，两组：
 * 宿主 App 接收登录页的结果（onLoginSuccess 票据 / onClose 关闭登录页）；
 * 以票据登录到指定门店的结果（successLoginCallback / failLoginCallback，见 LoginRequest）。
 * 调用方只实现自己那一组，另一组不会被调用。
 */
public interface LoginCallback {
    default void onLoginSuccess(LoginResultBean data) {
    }

    default void onClose() {
    }

    default void failLoginCallback(int code, LoginResultResponse response) {
    }

    default void successLoginCallback(LoginResultResponse response) {
    }
}
