/*
 * Exposes three read-only queries to page script: app info, user info and base info. Each one
 * hands back, unchanged, whatever the injected AppInfoProvider returns.
 */
package com.telbevik.android.sdk.jsbridge.ui.jsinterface;

import androidx.annotation.Keep;

import com.telbevik.android.sdk.jsbridge.MCJavascriptInterface;
import com.telbevik.android.sdk.jsbridge.MCParameter;
import com.telbevik.android.sdk.jsbridge.MCWebView;
import com.telbevik.android.sdk.jsbridge.ui.bean.JsResponse;

@Keep
public class MCAppInfoJsInterface {

    /**
     * The provider is called on every request and its JsResponse is passed straight to complete. A
     * null provider would fail on the first call.
     */
    private AppInfoProvider appInfoInterface;

    public MCAppInfoJsInterface(AppInfoProvider appInfoInterface){
        this.appInfoInterface = appInfoInterface;
    }

    public static void setup(MCWebView mcWebView,AppInfoProvider appInfoProvider){
        mcWebView.addJavascriptObject(new MCAppInfoJsInterface(appInfoProvider),null);
    }

    /**
     * Completes synchronously without startAsync, because the provider returns its answer
     * directly.
     */
    @MCJavascriptInterface(name = "getAppInfo")
    public void getAppInfo(MCParameter parameter){
        parameter.complete(appInfoInterface.getAppInfo2());
    }

    @MCJavascriptInterface(name = "getUserInfo")
    public void getUserInfo(MCParameter parameter){
        parameter.complete(appInfoInterface.getUserInfo2());
    }

    @MCJavascriptInterface(name = "getBaseInfo")
    public void getBaseInfo(MCParameter parameter){
        parameter.complete(appInfoInterface.getBaseInfo2());
    }

    /**
     * Hosts implement this to supply the three payloads. Each method must return a ready
     * JsResponse.
     */
    public interface AppInfoProvider{
        JsResponse getBaseInfo2();

        JsResponse getAppInfo2();

        JsResponse getUserInfo2();
    }

}
