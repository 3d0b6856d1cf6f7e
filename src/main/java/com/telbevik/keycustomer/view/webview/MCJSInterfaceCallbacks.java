/*
 * Supplies the native side of the jsbridge SDK's app-info, routing and status-bar interfaces. The
 * three info methods re-read and parse the base-info JSON from a WebViewFrameNew.JSInterface on
 * every call and return parts of it, so they reflect the current login state. Navigation goes
 * through the router center found via ServiceLocator. Status-bar changes run on the activity's UI
 * thread before the page is answered.
 */
package com.telbevik.keycustomer.view.webview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telbevik.android.sdk.jsbridge.MCParameter;
import com.telbevik.android.sdk.jsbridge.ui.bean.JsResponse;
import com.telbevik.android.sdk.jsbridge.ui.bean.RouterParameter;
import com.telbevik.android.sdk.jsbridge.ui.bean.StatusBarBean;
import com.telbevik.android.sdk.jsbridge.ui.jsinterface.MCAppInfoJsInterface;
import com.telbevik.android.sdk.jsbridge.ui.jsinterface.MCRouterJsInterface;
import com.telbevik.android.sdk.jsbridge.ui.jsinterface.MCStatusBarJsInterface;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter;

/**
 * jsbridge SDK 接口（getAppInfo/getUserInfo/getBaseInfo、navigateTo、changeStatusBar）在本应用里的原生部分。
 * 应用与用户信息取自旧桥的 getBaseInfo，跳转走应用的路由中心。
 */
public class MCJSInterfaceCallbacks implements MCAppInfoJsInterface.AppInfoProvider,
        MCRouterJsInterface.RouterCallback, MCStatusBarJsInterface.StatusBarCallback {

    private final WebViewFrameNew.JSInterface mall;

    public MCJSInterfaceCallbacks(WebViewFrameNew frame) {
        this.mall = new WebViewFrameNew.JSInterface(frame);
    }

    private JsonObject baseInfo() {
        // Gson throws if the string is not valid JSON or not an object. A new tree is parsed on
        // each call, so callers may modify what they get.
        return JsonParser.parseString(mall.getBaseInfo()).getAsJsonObject();
    }

    @Override
    public JsResponse getBaseInfo2() {
        return JsResponse.success(baseInfo().toString());
    }

    @Override
    public JsResponse getAppInfo2() {
        return JsResponse.success(baseInfo().get("appInfo").toString());
    }

    /** 用户信息带上登录状态 */
    @Override
    public JsResponse getUserInfo2() {
        JsonObject info = baseInfo();
        JsonObject user = info.getAsJsonObject("userInfo");
        // This works on the fresh copy: the top-level loginStatus is merged into the user object,
        // so the page gets both in one response.
        user.add("loginStatus", info.get("loginStatus"));
        return JsResponse.success(user.toString());
    }

    /** 页面给的 url（mall:// 或 http），params 为跳转参数 */
    @Override
    public void navigate(Context context, RouterParameter routerParameter) {
        // An empty or null url does nothing and reports no error.
        if (!TextUtils.isEmpty(routerParameter.getUrl())) {
            ServiceLocator.get(IKeyCustomerRouterCenter.class).navigateWithUrlAndJson(routerParameter.getUrl(), routerParameter.getParams(), context);
        }
    }

    /** type 1：深色状态栏图标（浅色页面）；其它：浅色图标 */
    @Override
    public void apply(final Activity activity, final MCParameter<StatusBarBean> parameter) {
        // Null args fall back to light icons.
        final boolean darkIcons = parameter.args != null && parameter.args.getType() == 1;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Window appearance must be changed on the UI thread, and the page is answered
                // only after the change has been applied.
                new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView()).setAppearanceLightStatusBars(darkIcons);
                parameter.complete(JsResponse.success());
            }
        });
    }
}
