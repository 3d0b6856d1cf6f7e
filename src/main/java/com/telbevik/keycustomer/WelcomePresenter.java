/*
 * Contract for the welcome screen's flow; WelcomeRouter calls onStartChecked once the start checks
 * are done.
 */
package com.telbevik.keycustomer;

/**
 * 启动页的流程：初始化、广告/引导、之后去首页或登录
 */
public interface WelcomePresenter {
    void init();

    void onDestroy();

    void navigateNext();

    void onStartChecked(boolean needLogin);

    void openAppUrl(String appUrl);

    void skip();

    void reload();

    void retry();

    void showMessage(String message);
}
