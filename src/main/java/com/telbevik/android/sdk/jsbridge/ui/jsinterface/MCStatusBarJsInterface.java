/*
 * Lets page script change the status bar of the hosting activity by handing the request to a
 * host-supplied StatusBarCallback. The activity is held weakly and checked before use. The call is
 * marked async, and the callback is expected to complete it, while this class itself completes
 * only on failure.
 */
package com.telbevik.android.sdk.jsbridge.ui.jsinterface;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.Keep;

import com.telbevik.android.sdk.jsbridge.MCJavascriptInterface;
import com.telbevik.android.sdk.jsbridge.MCParameter;
import com.telbevik.android.sdk.jsbridge.MCWebView;
import com.telbevik.android.sdk.jsbridge.ui.bean.JsResponse;
import com.telbevik.android.sdk.jsbridge.ui.bean.StatusBarBean;

import java.lang.ref.WeakReference;

@Keep
public class MCStatusBarJsInterface {

    /**
     * Only the activity is kept. The web view is used by setup solely to register this object.
     */
    private WeakReference<Activity> activityWeakReference;
    private StatusBarCallback jsStatusBar;

    public MCStatusBarJsInterface(Activity activity, MCWebView webView, StatusBarCallback jsStatusBar){
        activityWeakReference = new WeakReference<>(activity);
        this.jsStatusBar = jsStatusBar;
    }

    public static void setup(Activity activity, MCWebView webView, StatusBarCallback jsStatusBar){
        webView.addJavascriptObject(new MCStatusBarJsInterface(activity,webView,jsStatusBar),null);
    }

    @MCJavascriptInterface(name = "changeStatusBar")
    public void changeStatusBar(final MCParameter<StatusBarBean> parameter){
        // startAsync comes first, so each failure path below can answer the page through complete.
        parameter.startAsync();
        final Activity activity = activityWeakReference.get();
        if(activity==null){
            parameter.complete(JsResponse.error(new JsResponse.Error(0, "")));
            return;
        }
        // isDestroyed is only available from API 17, so older devices skip this check and go
        // straight to the callback.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1){
            if(activity.isDestroyed()){
                parameter.complete(JsResponse.error(new JsResponse.Error(0, "")));
                return;
            }
        }
        // The callback runs directly on the calling thread, with no post. An exception it throws
        // becomes a generic error response.
        if(jsStatusBar!=null){
            try {
                jsStatusBar.apply(activity,parameter);
            } catch (Exception e) {
                parameter.complete(JsResponse.error(new JsResponse.Error(0, "")));
            }
        }
    }

    public interface StatusBarCallback{
        void apply(Activity activity, MCParameter<StatusBarBean> parameter);
    }

}
