/*
 * Static helper that checks installed apps through the application's PackageManager.
 */
package com.telbevik.keycustomer;

import android.content.pm.PackageManager;

/**
 * 本机应用信息
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    /**
     * 本机是否装了包名为 packageName 的应用
     */
    public static boolean isAppInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, so returning
            // normally means the app is present.
            MainApp.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
