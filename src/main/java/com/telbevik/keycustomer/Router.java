/*
 * Singleton that navigates by URL through a proxy of IKeyCustomerRouterCenter and goes back by
 * finishing the given activity.
 */
package com.telbevik.keycustomer;

import android.app.Activity;

import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;
import com.telbevik.keycustomer.router.RouterClassHelperKt;

/**
 * 按url跳转（经 {@link IKeyCustomerRouterCenter}）与返回
 */
public class Router {
    public static final Router INSTANCE = new Router();

    public static Router getInstance() {
        return INSTANCE;
    }

    public void navigate(String url) {
        RouterClassHelperKt.newProxy(IKeyCustomerRouterCenter.class).navigateWithUrl(url);
    }

    /**
     * @param spm 打点参数，随url带给目标页面
     */
    public void open(String url, String spm) {
        // The argument order is reversed here: spm is passed first, then the URL.
        RouterClassHelperKt.newProxy(IKeyCustomerRouterCenter.class).navigateWithUrl(spm, url);
    }

    public void back(Activity activity) {
        // A null activity is ignored.
        if (activity != null) {
            activity.finish();
        }
    }
}
