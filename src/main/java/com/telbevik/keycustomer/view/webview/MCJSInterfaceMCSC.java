/*
 * Registers base-info, page-navigation and page-closing calls under the mcsc namespace and answers
 * each one through MCParameter.complete. The work is forwarded to a WebViewFrameNew.JSInterface
 * built for the same frame; a jump without page gets error -1 instead.
 */
package com.telbevik.keycustomer.view.webview;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;
import com.telbevik.android.sdk.jsbridge.MCJavascriptInterface;
import com.telbevik.android.sdk.jsbridge.MCParameter;
import com.telbevik.android.sdk.jsbridge.ui.bean.JsResponse;

/**
 * 新版 JS 桥 "mcsc" 命名空间：页面跳转、关闭页面、门店/登录信息。
 * 原生部分交给 {@link WebViewFrameNew.JSInterface}（旧桥的同名方法）。
 */
@Keep
public class MCJSInterfaceMCSC {

    private final WebViewFrameNew.JSInterface mall;

    public MCJSInterfaceMCSC(WebViewFrameNew frame) {
        this.mall = new WebViewFrameNew.JSInterface(frame);
    }

    /** 登录状态、门店、版本等基础信息（JSON） */
    @MCJavascriptInterface(name = "getBaseInfo")
    public void getBaseInfo(MCParameter parameter) {
        parameter.complete(JsResponse.success(mall.getBaseInfo()));
    }

    /** 跳转原生页面：{page, params}，page 为 MCRouterPath 的页面号 */
    @MCJavascriptInterface(name = "jump2Page")
    public void jump2Page(MCParameter<JsonObject> parameter) {
        JsonObject args = parameter.args;
        if (args == null || !args.has("page")) {
            parameter.complete(JsResponse.error(new JsResponse.Error(-1, "page is required")));
            return;
        }
        // params is re-serialized as JSON text, so an object such as {"id":5} arrives as that text
        // and a string value arrives with its quotes; absent params become null.
        String params = args.has("params") ? args.get("params").toString() : null;
        mall.jump2Page(args.get("page").getAsInt(), params);
        parameter.complete(JsResponse.success());
    }

    /** 关闭当前页面 */
    @MCJavascriptInterface(name = "closeWebPage")
    public void closeWebPage(MCParameter parameter) {
        mall.closeWebPage();
        parameter.complete(JsResponse.success());
    }
}
