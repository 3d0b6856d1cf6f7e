/*
 * Exposes two bridge methods to web pages. isWechatInstalled answers immediately.
 * launchMiniProgram first validates its arguments, then launches the mini program on the UI thread
 * and answers asynchronously with either success or an error.
 */
package com.telbevik.keycustomer;

import androidx.annotation.Keep;

import com.telbevik.android.sdk.jsbridge.MCJavascriptInterface;
import com.telbevik.android.sdk.jsbridge.MCParameter;
import com.telbevik.android.sdk.jsbridge.MCWebView;
import com.telbevik.android.sdk.jsbridge.ui.bean.JsResponse;

import org.json.JSONObject;

/**
 * JS bridge 的 "wx" 命名空间：微信是否安装、打开小程序
 */
@Keep
public class WxJsInterface {
    private final MCWebView webView;

    public WxJsInterface(MCWebView webView) {
        this.webView = webView;
    }

    @MCJavascriptInterface(name = "isWechatInstalled")
    public void isWechatInstalled(MCParameter parameter) {
        parameter.complete(JsResponse.success(WechatLoginManager.getInstance().isWechatInstalled()));
    }

    @MCJavascriptInterface(name = "launchMiniProgram")
    public void launchMiniProgram(final MCParameter<JSONObject> parameter) {
        final JSONObject args = parameter.args;
        // Missing args or an empty userName fail fast with code 0, before any asynchronous work
        // starts.
        if (args == null || args.optString("userName").isEmpty()) {
            parameter.complete(JsResponse.error(new JsResponse.Error(0, "userName不能为空")));
            return;
        }
        // Called before posting, because the answer comes later from the posted runnable rather
        // than from this method.
        parameter.startAsync();
        webView.post(new Runnable() {
            @Override
            public void run() {
                // When path or type is absent, optString and optInt fall back to "" and 0.
                boolean sent = WxmpLauncher.launch(args.optString("userName"), args.optString("path"), args.optInt("type"));
                parameter.complete(sent ? JsResponse.success() : JsResponse.error(new JsResponse.Error(0, "未安装微信")));
            }
        });
    }
}
