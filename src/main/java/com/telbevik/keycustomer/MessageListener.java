/*
 * Banner callbacks to the host page: show a message, finish with a reason code, or handle a detail
 * click.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.domain.MainBean;

/**
 * 启动页广告（WelcomeBannerFragment）通知宿主页面
 */
public interface MessageListener {
    void showMessage(String message, MainBean bean);

    /**
     * @param reason 1 倒计时结束，2 点击跳过，3 没有广告
     */
    void onBannerFinish(int reason, MainBean bean);

    void onDetailClick(String appUrl, MainBean bean);
}
