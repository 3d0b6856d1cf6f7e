/*
 * Answers the page's bridgeVersion call with a success response that carries a bridge version and
 * an engine version.
 */
package com.telbevik.android.sdk.jsbridge.ui;

import androidx.annotation.Keep;

import com.telbevik.android.sdk.jsbridge.MCJavascriptInterface;
import com.telbevik.android.sdk.jsbridge.MCParameter;
import com.telbevik.android.sdk.jsbridge.ui.bean.JsResponse;

@Keep
public class CommonJsInterface {
    @MCJavascriptInterface(name = "bridgeVersion")
    public void bridgeVersion(MCParameter param) {
        param.complete(JsResponse.success(new SdkVersion("0.9.15", "0.9.15")));
    }

    @Keep
    public static class SdkVersion {
        public String bridgeVersion;
        public String bridgeEngineVersion;

        public SdkVersion(String bridgeVersion, String bridgeEngineVersion) {
            this.bridgeVersion = bridgeVersion;
            this.bridgeEngineVersion = bridgeEngineVersion;
        }
    }
}
