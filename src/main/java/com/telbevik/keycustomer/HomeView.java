/*
 * Receives the outcomes of HomePresenter's two loads; each load reports to its own pair of
 * methods, one for success and one for failure.
 */
package com.telbevik.keycustomer;

import com.telbevik.keycustomer.net.result.PrivacyPolicyCurVersionBean;
import com.telbevik.keycustomer.ui.home.entity.HomeDataResult;

/**
 * 首页（HomeFragment）接收 HomePresenter 的加载结果。
 */
public interface HomeView {
    void onHomeDataLoaded(HomeDataResult result);

    void onLoadError(Throwable tr);

    void onPrivacyVersionLoaded(PrivacyPolicyCurVersionBean bean);

    void onPrivacyError(Throwable tr);
}
