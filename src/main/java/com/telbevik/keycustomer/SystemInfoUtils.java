/*
 * Reads the installed app's versionName and keeps only its leading numeric part. A missing package
 * or a null versionName both yield an empty string.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class SystemInfoUtils {

    /**
     * versionName 去掉后缀，例如 "5.2.1-debug" 得到 "5.2.1"；取不到时为 ""
     */
    public static String getAppVersionWithoutSuffix(Context context) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
        if (versionName == null) {
            return "";
        }
        // The scan keeps leading digits and dots and stops at the first other character. For
        // example, "beta-2" stops at index 0 and gives "".
        int end = 0;
        while (end < versionName.length() && (Character.isDigit(versionName.charAt(end)) || versionName.charAt(end) == '.')) {
            end++;
        }
        return versionName.substring(0, end);
    }
}
