/*
 * Lets page script ask the host to navigate somewhere. The RouterParameter from the call is handed
 * to a host-supplied RouterCallback together with the web view's context. Navigation runs later
 * through the web view's post, and the script gets no completion or result.
 */
package com.telbevik.android.sdk.jsbridge.ui.jsinterface;

import android.content.Context;

import androidx.annotation.Keep;

import com.telbevik.android.sdk.jsbridge.MCJavascriptInterface;
import com.telbevik.android.sdk.jsbridge.MCParameter;
import com.telbevik.android.sdk.jsbridge.MCWebView;
import com.telbevik.android.sdk.jsbridge.ui.bean.RouterParameter;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;

@Keep
public class MCRouterJsInterface {

    /**
     * Typed as the imported WebView, not MCWebView. setup passes an MCWebView in here, so
     * MCWebView must be a subtype of that WebView.
     */
    private WeakReference<WebView> webViewWeakReference;

    private RouterCallback jsRouter;

    public MCRouterJsInterface(WebView webView, RouterCallback jsRouter){
        webViewWeakReference = new WeakReference<>(webView);
        this.jsRouter = jsRouter;
    }

    /**
     * Registers the bridge with a null second argument to addJavascriptObject, as the other
     * bridges in this package do.
     */
    public static void setup(MCWebView webView, RouterCallback jsRouter){
        webView.addJavascriptObject(new MCRouterJsInterface(webView,jsRouter),null);
    }

    @MCJavascriptInterface(name = "navigateTo")
    public void navigateTo(MCParameter<RouterParameter> parameter){
        final WebView webView = webViewWeakReference.get();
        // A collected web view or a missing callback ends the call silently, with no response sent
        // back.
        if(webView==null)
            return;
        if(jsRouter!=null){
            final RouterParameter routerParameter = parameter.args;
            // A request with no arguments is dropped before anything is posted. The callback
            // therefore never sees a null RouterParameter.
            if(routerParameter==null)
                return;
            webView.post(new Runnable() {
                @Override
                public void run() {
                    jsRouter.navigate(webView.getContext(),routerParameter);
                }
            });
        }
    }

    public interface RouterCallback{
        void navigate(Context context, RouterParameter routerParameter);
    }
}
