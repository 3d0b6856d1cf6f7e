/*
 * Static checks on a permission after a denial, built on
 * ActivityCompat.shouldShowRequestPermissionRationale. shouldShow and isDeniedForever are plain
 * aliases of shouldShowRationale and isPermanentlyDenied.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 权限被拒后的判断
 */
public class PermissionRationale {

    /**
     * 被拒绝过但还能再次申请（用户没勾选“不再提示”）
     */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static boolean shouldShow(Activity activity, String permission) {
        return shouldShowRationale(activity, permission);
    }

    /**
     * 没有授权且不能再申请（勾选了“不再提示”）
     */
    public static boolean isPermanentlyDenied(Activity activity, String permission) {
        // Permanent denial is taken to mean not granted with no rationale. A permission never
        // requested yet also reports no rationale, so it counts as permanently denied too.
        return ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                && !shouldShowRationale(activity, permission);
    }

    public static boolean isDeniedForever(Activity activity, String permission) {
        return isPermanentlyDenied(activity, permission);
    }
}
