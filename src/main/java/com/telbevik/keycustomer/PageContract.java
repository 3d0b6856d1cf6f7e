/*
 * Contract a page host implements so shared code can show loading and toasts, set the title, send
 * tracking, run open and close transitions and check whether the page is destroyed. The type
 * parameter binds each page to a parameter class extending PageParamsBase, which is Serializable.
 */
package com.telbevik.keycustomer;

import android.app.Activity;

import java.io.Serializable;

/**
 * 页面契约（客服聊天页用）：加载框、提示、埋点、转场动画和页面状态
 */
public interface PageContract<PageParams extends PageContract.PageParamsBase> {

    /**
     * 页面参数的基类
     */
    class PageParamsBase implements Serializable {
    }

    enum PageState {
        start, resume, pause, stop, destroy
    }

    void showPageLoading();

    void showPageLoadingWithoutMessage();

    void showPageToast(String message);

    void hidePageLoading();

    PageTitleBar getTitleBar();

    String getPageId();

    void trackEvent(String actionId);

    void trackEventAtPosition(String actionId, String trackPos);

    boolean isPageDestroyed();

    String getTrackPage();

    void applyOpenTransition();

    void applyCloseTransition();

    Activity getPageActivity();
}
