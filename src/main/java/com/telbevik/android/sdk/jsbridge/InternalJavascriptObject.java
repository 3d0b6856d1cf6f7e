/*
 * Exposes bridge calls to page script under their annotated names, each forwarding to the held
 * MCWebView: startup-queue dispatch, return values, page closing, native-method lookup and
 * dialog-block control.
 */
package com.telbevik.android.sdk.jsbridge;

import android.text.TextUtils;

import androidx.annotation.Keep;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class InternalJavascriptObject {
    private MCWebView mMCWebView;

    public InternalJavascriptObject(MCWebView mcWebView) {
        this.mMCWebView = mcWebView;
    }

    @MCJavascriptInterface(name = "bridgeInit")
    public void init() {
        mMCWebView.dispatchStartupQueue();
    }

    @MCJavascriptInterface(name = "returnValue")
    public void returnValue(MCParameter<JSONObject> parameter) {
        mMCWebView.returnValue(parameter.args);
    }


    @MCJavascriptInterface(name = "closePage")
    public String closePage(MCParameter parameter) {
        return mMCWebView.closePage(parameter.args);

    }

    @MCJavascriptInterface(name = "hasNativeMethod")
    public boolean hasNativeMethod(MCParameter<JSONObject> parameter) throws JSONException {
        String name;
        if (parameter.args == null) {
            return false;
        }
        // getString throws JSONException when name is absent, so a missing key raises an exception
        // instead of returning false.
        name = parameter.args.getString("name");
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        return mMCWebView.hasNativeMethod(name);

    }

    @MCJavascriptInterface(name = "disableJavascriptDialogBlock")
    public void disableJavascriptDialogBlock(MCParameter<JSONObject> parameter) throws JSONException {
        boolean disable;
        // A missing args object and a missing or non-boolean disable key both end in
        // JSONException.
        if (parameter.args == null) {
            throw new JSONException("忽略没有参数");
        }
        disable = parameter.args.getBoolean("disable");
        mMCWebView.disableJavascriptDialogBlock(disable);
    }

}
