/*
 * Exposes a JavaScript bridge object to an MCWebView. Its getDeviceFingerprintInfo call answers
 * the page asynchronously with the DeviceSecurityManager device token. Each call registers a
 * one-shot DeviceListener. The first token or error completes the page's request, and the listener
 * then removes itself from the manager's listeners by posting to the manager's handler.
 */
package com.telbevik.jsbridgedeviceplugin;

import androidx.annotation.Keep;

import com.telbevik.android.sdk.jsbridge.MCJavascriptInterface;
import com.telbevik.android.sdk.jsbridge.MCParameter;
import com.telbevik.android.sdk.jsbridge.MCWebView;
import com.telbevik.android.sdk.jsbridge.ui.bean.JsResponse;
import com.telbevik.keycustomer.DeviceFingerprintCallback;
import com.telbevik.keycustomer.DeviceListener;
import com.telbevik.keycustomer.DeviceSecurityManager;

@Keep
public class DeviceFingerprint {

    public static void setup(MCWebView webView) {
        // The web page reaches these methods under the name df.
        webView.addJavascriptObject(new DeviceFingerprint(), "df");
    }

    @MCJavascriptInterface(name = "getDeviceFingerprintInfo")
    public void getDeviceFingerprintInfo(MCParameter<DeviceParameter> parameter) {
        //先异步获取后，再响应H5
        parameter.startAsync();
        final DeviceFingerprintCallback callback = new DeviceFingerprintCallback() {
            @Override
            public void onFailure(int code, String eMessage) {
                // The page always receives error code 0; the manager's errorCode is not passed on.
                parameter.complete((JsResponse.error(new JsResponse.Error(0, eMessage))));
            }

            @Override
            public void onSuccess(String deviceFingerprint) {
                parameter.complete(JsResponse.success(new DeviceParameter(deviceFingerprint)));
            }
        };
        // 设备指纹即 DeviceSecurityManager 的 deviceToken；只响应一次，之后移除监听
        final DeviceSecurityManager manager = DeviceSecurityManager.getInstance();
        manager.registerListener(new DeviceListener() {
            // Ensures the page's request is completed at most once per listener, even if further
            // events arrive before removal.
            private boolean done;

            @Override
            public void onToken(String deviceToken) {
                if (finish()) {
                    callback.onSuccess(deviceToken);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                if (finish()) {
                    callback.onFailure(errorCode, message);
                }
            }

            private boolean finish() {
                if (done) {
                    return false;
                }
                done = true;
                final DeviceListener self = this;
                // Removal is deferred through the manager's handler instead of happening inside
                // the listener callback itself.
                manager.handler.post(() -> manager.listeners.remove(self));
                return true;
            }
        });
    }

    @Keep
    public static class DeviceParameter {
        private String deviceFingerprint;

        public DeviceParameter(String deviceFingerprint) {
            this.deviceFingerprint = deviceFingerprint;
        }

        public String getDeviceFingerprint() {
            return deviceFingerprint;
        }

        public void setDeviceFingerprint(String deviceFingerprint) {
            this.deviceFingerprint = deviceFingerprint;
        }
    }

}
