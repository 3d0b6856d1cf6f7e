/*
 * Looks up the host version name on every call, without caching, through the package manager of
 * the application held by ConfigHolder.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 宿主 App 的版本信息
 */
public final class AppInfoHolder {
    public static final AppInfoHolder instance = new AppInfoHolder();

    private AppInfoHolder() {
    }

    public String getAppVersion() {
        Context context = ConfigHolder.INSTANCE.getApplication();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Gives an empty string when the package can't be found.
            return "";
        }
    }
}
