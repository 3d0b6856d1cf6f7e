/*
 * Checks and requests Android runtime permissions, treating all-files storage access separately on
 * API 30 and above because it is granted through a settings screen rather than a dialog.
 * requestPermission first consults hasPermission and a private SharedPreferences file,
 * "permission_requests", which records each permission this class has asked for. A granted
 * permission, or one asked before whose rationale is no longer offered, goes to the app's details
 * settings page. Any other permission gets the system dialog, whose answer reaches the activity's
 * onRequestPermissionsResult under REQUEST_CODE.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 运行时权限：查询是否已授权；申请时已授权或被永久拒绝的权限转到系统设置页
 */
public final class PermissionUtils {
    /**
     * The calling activity matches this code in onRequestPermissionsResult to pick out answers to
     * requests made here.
     */
    public static final int REQUEST_CODE = 4096;
    /**
     * Compared by value with the permission argument in both hasPermission and requestPermission.
     */
    private static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    private PermissionUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        // On API 30 and above the all-files toggle is read with
        // Environment.isExternalStorageManager. Below that, this permission falls through to the
        // ordinary checkSelfPermission test.
        if (MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission) {
        if (MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Opens this package's all-files access screen. No result comes back, so the caller
            // has to call hasPermission again when the activity returns.
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
            return;
        }
        // Asked before and no longer explainable means denied for good: a request would end at once
        // without a dialog.
        SharedPreferences requested = activity.getSharedPreferences("permission_requests", Context.MODE_PRIVATE);
        // Trace: on the first call no flag is stored, so the dialog shows. After a permanent
        // denial the flag is true and the rationale is false, so settings opens. A permission that
        // is already granted also lands in settings.
        if (hasPermission(activity, permission) || (requested.getBoolean(permission, false)
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))) {
            openAppSettings(activity);
            return;
        }
        // The flag is written before the dialog so the next call can tell a permission never asked
        // (rationale also false) from one denied for good.
        requested.edit().putBoolean(permission, true).apply();
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
    }

    /**
     * Opens the system app-details page for this package, where the user can change its
     * permissions.
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
