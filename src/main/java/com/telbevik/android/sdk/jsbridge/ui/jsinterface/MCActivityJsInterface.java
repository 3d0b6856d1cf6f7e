/*
 * Lets web page script close the hosting activity, step back through the web view's history, or
 * open the phone dialer. Activity and web view are held weakly, so each call first checks whether
 * they still exist. setup builds one instance and registers it on the web view with
 * addJavascriptObject, so the annotated methods become callable by their given names.
 */
package com.telbevik.android.sdk.jsbridge.ui.jsinterface;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Keep;

import com.telbevik.android.sdk.jsbridge.MCJavascriptInterface;
import com.telbevik.android.sdk.jsbridge.MCParameter;
import com.telbevik.android.sdk.jsbridge.MCWebView;
import com.telbevik.android.sdk.jsbridge.ui.bean.CallPhoneBean;
import com.telbevik.android.sdk.jsbridge.ui.bean.JsResponse;

import java.lang.ref.WeakReference;

@Keep
public class MCActivityJsInterface {

    /**
     * Weak references keep the bridge object from holding the activity or web view alive. Each
     * handler therefore has to cope with get() returning null.
     */
    private WeakReference<Activity> activityWeakReference;
    private WeakReference<MCWebView> mcWebViewWeakReference;

    public MCActivityJsInterface(Activity activity, MCWebView mcWebView){
        activityWeakReference = new WeakReference<>(activity);
        mcWebViewWeakReference = new WeakReference<>(mcWebView);
    }

    /**
     * The second argument passed to addJavascriptObject is null, so the method names are
     * registered exactly as written in the annotations.
     */
    public static void setup(Activity activity, MCWebView mcWebView){
        mcWebView.addJavascriptObject(new MCActivityJsInterface(activity,mcWebView),null);
    }

    @MCJavascriptInterface(name = "navigateClose")
    public void navigateClose(MCParameter parameter){
        Activity activity = activityWeakReference.get();
        if(activity!=null)
            activity.finish();
    }

    @MCJavascriptInterface(name = "navigateBack")
    public void navigateBack(MCParameter parameter){
        // Both references are read up front. The activity captured here is the one finished later
        // if the web view has no history left.
        final MCWebView webView = mcWebViewWeakReference.get();
        final Activity currentActivity = activityWeakReference.get();
        if(webView!=null){
           webView.post(new Runnable() {
               @Override
               public void run() {
                   // Goes back in the web view while it has history. Only when it has none does it
                   // finish the activity, so a back request on the first page closes the screen.
                   if(webView.canGoBack())
                       webView.goBack();
                   else if(currentActivity !=null)
                       currentActivity.finish();
               }
           });
        }
    }

    @MCJavascriptInterface(name = "callPhone")
    public void callPhone(MCParameter<CallPhoneBean> parameter) {
        CallPhoneBean callPhoneBean = parameter.args;
        // startAsync comes before any check, and each exit path below then calls complete once. An
        // empty request, a gone activity and a destroyed activity all complete with the same
        // generic error.
        parameter.startAsync();
        // A phone value of 0 counts as missing, because the bean stores the number as a long.
        if(callPhoneBean==null|| callPhoneBean.getPhone()==0L){
            parameter.complete(JsResponse.error(new JsResponse.Error(0, "")));
            return;
        }
        Activity activity = activityWeakReference.get();
        if(activity==null){
            parameter.complete(JsResponse.error(new JsResponse.Error(0, "")));
            return;
        }
        // Activity.isDestroyed only exists from API 17, so the destroyed check is skipped on older
        // devices.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1){
            if(activity.isDestroyed()){
                parameter.complete(JsResponse.error(new JsResponse.Error(0, "")));
                return;
            }
        }
        long phone = callPhoneBean.getPhone();
        // For example, phone 5551234 yields the URI tel:5551234. ACTION_DIAL only opens the dialer
        // with that number filled in.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
        parameter.complete(JsResponse.success());
    }

}
