/*
 * Fetches the home page content and the current privacy policy version through MallApiService and
 * hands each outcome to the HomeView given at construction. Each load method starts one
 * independent request through RequestHelper. A success goes to the matching loaded method and a
 * failure to the matching error method. The two loads share no state, so they can run in any
 * order.
 */
package com.telbevik.keycustomer;

import android.content.Context;

import com.telbevik.keycustomer.net.params.GetRouteParam;
import com.telbevik.keycustomer.net.params.PrivacyPolicyCurVersionParam;
import com.telbevik.keycustomer.net.result.PrivacyPolicyCurVersionBean;
import com.telbevik.keycustomer.ui.home.entity.HomeDataResult;

/**
 * 首页数据：CMS 首页（getHomePageInfo）和隐私协议版本（getPrivacyPolicyVersion），结果交给 HomeView。
 */
public class HomePresenter {
    private final Context context;
    private final HomeView view;
    private final MallApiService service;

    public HomePresenter(Context context, HomeView view) {
        this.context = context;
        this.view = view;
        // The service is resolved once per presenter, so every load call reuses the same service
        // instance.
        this.service = ServiceLocator.get(ServiceFactory.class).create(MallApiService.class);
    }

    public void loadHomeData(GetRouteParam param) {
        // Nothing is cached or deduplicated here. Calling this twice sends two requests, and the
        // view receives each result as it arrives.
        RequestHelper.request(service.getHomePageInfo(param), new RequestCallback2<HomeDataResult>() {
            @Override
            public void onRequestOk(HomeDataResult result) {
                view.onHomeDataLoaded(result);
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                view.onLoadError(throwable);
            }
        });
    }

    public void loadPrivacyPolicyVersion(PrivacyPolicyCurVersionParam param) {
        RequestHelper.request(service.getPrivacyPolicyVersion(param), new RequestCallback2<PrivacyPolicyCurVersionBean>() {
            @Override
            public void onRequestOk(PrivacyPolicyCurVersionBean result) {
                view.onPrivacyVersionLoaded(result);
            }

            @Override
            public void onRequestFailure(Throwable throwable) {
                view.onPrivacyError(throwable);
            }
        });
    }
}
