/*
 * Produces a request signature. buildDeviceJson gathers app and device details from ConfigHolder,
 * AppInfoHolder and Build into a JSON string. generateSign concatenates the app key, that JSON, a
 * fixed device type, the method, the parameter JSON and the timestamp as key=value pairs, then
 * hashes the result wrapped by the app secret on both sides. The last signature is kept in the
 * static sign field, shared by all callers.
 */
package com.telbevik.keycustomer;

import android.os.Build;
import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {
    public static final String TAG = "op";
    /**
     * Holds the most recent signature; generateSign overwrites it and returns it.
     */
    public static String sign;

    /**
     * Rebuilt on each call, so it reflects the current ConfigHolder values; after a JSONException,
     * whatever keys were already put are still returned.
     */
    public static String buildDeviceJson() {
        JSONObject deviceJson = new JSONObject();
        try {
            String appKey = ConfigHolder.INSTANCE.getAppKey();
            String sysVersion = Build.VERSION.RELEASE;
            String deviceModel = Build.MODEL;
            // ua joins the app key, OS release and device model with commas.
            deviceJson.put("ua", appKey + "," + sysVersion + "," + deviceModel);
            deviceJson.put("device_id", ConfigHolder.INSTANCE.getDeviceId());
            deviceJson.put("verify_sdk_version", "1.0.0");
            deviceJson.put("passport_sdk_version", ConfigHolder.INSTANCE.getVerifyToken());
            deviceJson.put("app_version", AppInfoHolder.instance.getAppVersion());
            deviceJson.put("device_sym", "Android" + " " + sysVersion);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return deviceJson.toString();
    }

    public static String generateSign(String method, String paramJson, long timestamp) {
        // 签名 = hash(appSecret + 参数串 + appSecret)
        String log = "app_key=" + ConfigHolder.INSTANCE.getAppKey() +
                "device_json=" + buildDeviceJson() +
                "device_type=1" +
                "method=" + method +
                "param_json=" + paramJson +
                "timestamp=" + timestamp;
        try {
            sign = HashUtil.hash(ConfigHolder.INSTANCE.getAppSecret() + log + ConfigHolder.INSTANCE.getAppSecret());
            Log.e(TAG, "getSign: " + log);

        } catch (UnsupportedEncodingException e) {
            // If hashing throws, sign is not updated, so the previous call's signature, or null on
            // the first call, is returned.
            e.printStackTrace();
        }
        return sign;
    }
}
