/*
 * Reports whether an active network is connected, using the app context from AppConstants; a
 * missing piece anywhere on the way gives false.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public final class NetUtils {
    private NetUtils() {
    }

    public static boolean isAvailable() {
        Context context = AppConstants.getAppContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
