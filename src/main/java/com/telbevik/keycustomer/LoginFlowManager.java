/*
 * Wraps the one-key login SDK in a process-wide singleton. init and setDebug forward straight to
 * the SDK. startAuthentication chains the phone pre-fetch with the authorization page and reports
 * failures from either step, and the final result, through the same listener. The authenticating
 * flag is raised on start and cleared on every reported result, on finishAuthPage and on reset.
 */
package com.telbevik.keycustomer;

import android.content.Context;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

/**
 * 运营商一键登录流程（闪验 SDK）：初始化、取号、关闭授权页。
 * 取号成功时 AuthListener 收到 2000 与 {"token": ...}，其余为 SDK 的失败码与说明。
 */
public final class LoginFlowManager {
    private static final LoginFlowManager INSTANCE = new LoginFlowManager();

    /** 正在取号 */
    private boolean authenticating;

    private LoginFlowManager() {
    }

    public static LoginFlowManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        OneKeyLoginManager.getInstance().setDebug(debug);
    }

    public void init(Context context, String appId, final InitListener listener) {
        OneKeyLoginManager.getInstance().init(context, appId, listener::onInitResult);
    }

    public void startAuthentication(final AuthListener listener) {
        authenticating = true;
        OneKeyLoginManager.getInstance().getPhoneInfo((code, result) -> {
            // Any code other than 1022 ends the flow here and is passed to the listener unchanged.
            if (code != 1022) {
                authenticating = false;
                listener.onResult(code, result);
                return;
            }
            // 预取号成功（1022）后拉起授权页换取 token，SDK 以 1000 返回，对外统一为 2000
            OneKeyLoginManager.getInstance().openLoginAuth(false, (openCode, openResult) -> {
                // An open result of 1000 is not reported; in that case the outcome comes from the
                // second callback.
                if (openCode != 1000) {
                    authenticating = false;
                    listener.onResult(openCode, openResult);
                }
            }, (loginCode, loginResult) -> {
                authenticating = false;
                listener.onResult(loginCode == 1000 ? 2000 : loginCode, loginResult);
            });
        });
    }

    public void finishAuthPage() {
        authenticating = false;
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }

    /**
     * 新的一键登录页打开前清除上一次的取号状态
     */
    public void reset() {
        authenticating = false;
    }
}
