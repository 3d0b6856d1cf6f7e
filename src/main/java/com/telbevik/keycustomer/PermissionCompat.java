/*
 * Static pass-through to ActivityCompat.requestPermissions, whose result arrives in the activity's
 * onRequestPermissionsResult with the given requestCode.
 */
package com.telbevik.keycustomer;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * 运行时权限申请，结果回到页面的 onRequestPermissionsResult
 */
public final class PermissionCompat {

    private PermissionCompat() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
