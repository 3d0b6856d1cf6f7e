/*
 * Starts Alipay SDK authorization on a background thread and turns the SDK's result map into three
 * values: a numeric status, the memo text, and a Bundle of key/value pairs parsed from the result
 * string. It delivers these to the caller's callback on the main looper. isAlipayInstalled is a
 * separate package-manager check a caller can run before authorize. parseStatus maps a missing or
 * non-numeric status to -1.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;

import java.util.Map;

/**
 * 支付宝授权登录（支付宝 SDK 的 AuthTask）：授权结果 resultStatus 9000 为成功，授权码在结果的 auth_code 中
 */
public final class AlipayAuth {
    public static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    private AlipayAuth() {
    }

    public interface AuthCallback {
        void onResult(int resultStatus, String resultStr, Bundle authData);
    }

    /**
     * Returns true only when the package manager finds the Alipay package; a NameNotFoundException
     * means it is not installed.
     */
    public static boolean isAlipayInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 在后台线程调起支付宝授权，结果回到主线程
     */
    public static void authorize(final Activity activity, final String authInfo, final AuthCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // authV2 blocks until the user finishes in Alipay, which is why this runs on its own
            // thread rather than the caller's.
            Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
            int status = parseStatus(result != null ? result.get("resultStatus") : null);
            String memo = result != null ? result.get("memo") : null;
            Bundle data = new Bundle();
            String payload = result != null ? result.get("result") : null;
            if (!TextUtils.isEmpty(payload)) {
                // The result is split on & and each pair on its first =, so
                // auth_code="abc"&user_id="1" gives auth_code=abc and user_id=1 once quotes are
                // stripped. Pairs with no key (eq <= 0) are dropped.
                for (String pair : payload.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        data.putString(pair.substring(0, eq), pair.substring(eq + 1).replace("\"", ""));
                    }
                }
            }
            // Posting through the main handler lets the callback update views. The status is -1
            // when the map or its resultStatus is missing.
            main.post(() -> callback.onResult(status, memo, data));
        }, "alipay-auth").start();
    }

    /**
     * Integer.parseInt throws NumberFormatException for null or non-numeric text, and both cases
     * are caught here and become -1.
     */
    static int parseStatus(String status) {
        try {
            return Integer.parseInt(status);
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
