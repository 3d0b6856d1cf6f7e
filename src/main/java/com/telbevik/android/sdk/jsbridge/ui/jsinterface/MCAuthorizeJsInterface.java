/*
 * Forwards an authorize request from page script to a host-supplied AuthorizeCallback, handing it
 * the web view's context. The call is marked async first and the callback is run later via the web
 * view's post. The callback then owns completing the request.
 */
package com.telbevik.android.sdk.jsbridge.ui.jsinterface;

import android.content.Context;

import androidx.annotation.Keep;

import com.telbevik.android.sdk.jsbridge.MCJavascriptInterface;
import com.telbevik.android.sdk.jsbridge.MCParameter;
import com.telbevik.android.sdk.jsbridge.MCWebView;
import com.telbevik.android.sdk.jsbridge.ui.bean.AuthorizeBean;
import com.telbevik.android.sdk.jsbridge.ui.bean.JsResponse;

import java.lang.ref.WeakReference;

@Keep
public class MCAuthorizeJsInterface {

    private WeakReference<MCWebView> webViewWeakReference;

    private AuthorizeCallback jsAuthorize;

    public MCAuthorizeJsInterface(MCWebView webView, AuthorizeCallback jsAuthorize){
        webViewWeakReference = new WeakReference<>(webView);
        this.jsAuthorize = jsAuthorize;
    }

    public static void setup(MCWebView webView, AuthorizeCallback jsAuthorize){
        webView.addJavascriptObject(new MCAuthorizeJsInterface(webView,jsAuthorize),null);
    }

    @MCJavascriptInterface(name = "authorize")
    public void authorize(final MCParameter<AuthorizeBean> parameter){
        // The request is marked async before anything else. The early return below and any later
        // exception can then still complete it with an error.
        parameter.startAsync();
        final MCWebView webView = webViewWeakReference.get();
        // If the web view has already been collected there is no context to give the callback, so
        // the request fails at once.
        if(webView==null){
            parameter.complete(JsResponse.error(new JsResponse.Error(0, "")));
            return;
        }
        // The callback receives the same parameter object and must call complete itself. That is
        // how the result of authorization reaches the page.
        if(jsAuthorize!=null){
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // An exception thrown by the callback is caught and turned into a generic
                    // error response, so the page still gets an answer.
                    try {
                        jsAuthorize.authorize(webView.getContext(),parameter);
                    } catch (Exception e) {
                        parameter.complete(JsResponse.error(new JsResponse.Error(0, "")));
                    }
                }
            });
        }
    }

    public interface AuthorizeCallback{
        void authorize(Context context, MCParameter<AuthorizeBean> parameter);
    }

}
