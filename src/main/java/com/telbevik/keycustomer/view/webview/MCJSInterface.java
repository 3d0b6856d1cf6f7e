/*
 * Exposes token, cart, login, share and scan actions to web pages through the jsbridge
 * annotations. Every call is answered exactly once through MCParameter.complete. Each method
 * forwards to a WebViewFrameNew.JSInterface built for the same frame, after turning the page's
 * arguments into the strings that object takes. A call missing a required argument is answered
 * with error code -1 and never reaches the frame.
 */
package com.telbevik.keycustomer.view.webview;

import androidx.annotation.Keep;

import com.google.gson.JsonObject;
import com.telbevik.android.sdk.jsbridge.MCJavascriptInterface;
import com.telbevik.android.sdk.jsbridge.MCParameter;
import com.telbevik.android.sdk.jsbridge.ui.bean.JsResponse;

/**
 * 新版 JS 桥（MCWebView，默认命名空间）上的商城方法：令牌、购物车、登录、分享、扫码。
 * 原生部分与旧桥（mall/android 对象）相同，交给 {@link WebViewFrameNew.JSInterface} 去做，结果按 JsResponse 返回页面。
 */
@Keep
public class MCJSInterface {

    private final WebViewFrameNew.JSInterface mall;

    public MCJSInterface(WebViewFrameNew frame) {
        this.mall = new WebViewFrameNew.JSInterface(frame);
    }

    /** 加密后的 token 与 utoken */
    @MCJavascriptInterface(name = "getToken")
    public void getToken(MCParameter parameter) {
        JsonObject data = new JsonObject();
        data.addProperty("token", mall.getToken());
        data.addProperty("utoken", mall.getUToken());
        // Both values are packed into one JSON object, which is serialized to text for the
        // response.
        parameter.complete(JsResponse.success(data.toString()));
    }

    /** 购物车里的商品与数量（JSON） */
    @MCJavascriptInterface(name = "getShopCart")
    public void getShopCart(MCParameter parameter) {
        parameter.complete(JsResponse.success(mall.getShopCart()));
    }

    /** 加入购物车：{unique_id, s_id, num} */
    @MCJavascriptInterface(name = "addShopCart")
    public void addShopCart(MCParameter<JsonObject> parameter) {
        JsonObject args = parameter.args;
        if (args == null || !args.has("s_id") || !args.has("num")) {
            parameter.complete(JsResponse.error(new JsResponse.Error(-1, "s_id and num are required")));
            return;
        }
        // unique_id is optional and is passed as null when absent. getAsString also turns a
        // numeric num such as 2 into the string "2".
        String uniqueId = args.has("unique_id") ? args.get("unique_id").getAsString() : null;
        mall.addShopCart(uniqueId, args.get("s_id").getAsString(), args.get("num").getAsString());
        parameter.complete(JsResponse.success());
    }

    /** 打开登录页 */
    @MCJavascriptInterface(name = "login")
    public void login(MCParameter parameter) {
        mall.login();
        parameter.complete(JsResponse.success());
    }

    /** 右上角分享：{sharePic, shareLink, shareDesc, shareTitle, shareParam, shareCallBack} */
    @MCJavascriptInterface(name = "showShare")
    public void showShare(MCParameter<JsonObject> parameter) {
        if (parameter.args == null) {
            parameter.complete(JsResponse.error(new JsResponse.Error(-1, "share params are required")));
            return;
        }
        // The whole argument object is passed on as JSON text, so fields beyond the listed ones
        // reach the frame unchanged.
        mall.showShare(parameter.args.toString());
        parameter.complete(JsResponse.success());
    }

    /** 扫码：{callback, type}，结果回调页面的 callback 方法 */
    @MCJavascriptInterface(name = "scanCode")
    public void scanCode(MCParameter<JsonObject> parameter) {
        if (parameter.args == null || !parameter.args.has("callback")) {
            parameter.complete(JsResponse.error(new JsResponse.Error(-1, "callback is required")));
            return;
        }
        // The success response only confirms that the request was handed on; the scan result
        // itself goes to the page's callback function.
        mall.qrCode(parameter.args.toString());
        parameter.complete(JsResponse.success());
    }
}
