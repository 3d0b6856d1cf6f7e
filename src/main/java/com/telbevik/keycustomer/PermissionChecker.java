/*
 * Requests runtime permissions for one ComponentActivity and reports each outcome to a
 * PermissionCallback. requestPermissions collects the metas not yet granted and answers at once
 * when none are missing. Otherwise it registers a one-shot launcher under a fresh key and launches
 * the system dialog. When the result arrives, it unregisters the launcher and hands off to
 * dispatch. dispatch reads the current grant state of every meta again instead of the result map,
 * so callbacks reflect what the system holds after the dialog.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 运行时权限是否已授予；实例形式为页面申请权限并把结果交给 PermissionCallback
 */
public class PermissionChecker {

    /**
     * Shared by all instances so every registration gets a distinct key, such as
     * PermissionChecker#1 and then PermissionChecker#2, because the registry tells launchers apart
     * by this string.
     */
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final ComponentActivity activity;

    public PermissionChecker(ComponentActivity activity) {
        this.activity = activity;
    }

    public static boolean hasPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 申请 metas 中尚未授予的权限。全部已授予时直接回调 onGranted；否则系统弹框结束后，
     * 每项被拒的权限回调 onDenied（还可再问）或 onNeverAskAgain（不再询问），都授予了才回调 onGranted
     */
    public void requestPermissions(final PermissionCallback callback, final PermissionMeta... metas) {
        final List<String> missing = new ArrayList<>();
        for (PermissionMeta meta : metas) {
            if (!hasPermission(activity, meta.permission)) {
                missing.add(meta.permission);
            }
        }
        // An empty metas array also ends here, giving onGranted with no dialog.
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        final String key = "PermissionChecker#" + NEXT_KEY.incrementAndGet();
        // A one-element array lets the anonymous callback reach the launcher, which is only
        // assigned after register returns.
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(key,
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        // The key is released before callbacks run; each request registers a new
                        // launcher, so none is reused.
                        launcher[0].unregister();
                        dispatch(callback, metas);
                    }
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    /**
     * Each meta still missing gets onDenied when the system would show a rationale and
     * onNeverAskAgain otherwise. A meta listed twice gets two callbacks. onGranted fires only when
     * no meta is missing.
     */
    private void dispatch(PermissionCallback callback, PermissionMeta[] metas) {
        boolean allGranted = true;
        for (PermissionMeta meta : metas) {
            if (hasPermission(activity, meta.permission)) {
                continue;
            }
            allGranted = false;
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, meta.permission)) {
                callback.onDenied(meta);
            } else {
                callback.onNeverAskAgain(meta);
            }
        }
        if (allGranted) {
            callback.onGranted();
        }
    }
}
