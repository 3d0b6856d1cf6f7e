/*
 * Reports whether every listed permission is granted, checking the runtime permission and, where
 * one exists, the matching app op for this process and package.
 */
package com.telbevik.keycustomer;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public final class PermissionChecker2 implements PermissionCheckerApi {
    @Override
    public boolean hasPermissions(Context context, String... permissions) {
        return checkPermissions(context, Arrays.asList(permissions));
    }

    public boolean checkPermissions(Context context, List<String> permissionList) {
        if (Build.VERSION.SDK_INT < 23) { // Android M以下，默认已授权
            return true;
        }

        AppOpsManager applyOpsManager = null;
        // An empty list passes the loop untouched, so the result is true.
        for (String permission : permissionList) {
            // A denied runtime permission ends the check at once, and later permissions in the
            // list are not examined.
            if (context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_DENIED) {
                return false;
            }

            String op = AppOpsManager.permissionToOp(permission);
            // A permission with no app op relies on the runtime check alone.
            if (TextUtils.isEmpty(op)) {
                continue;
            }

            // The app ops service is looked up lazily, only once a permission with an op is
            // reached.
            if (applyOpsManager == null) {
                applyOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            }

            int checkOp = applyOpsManager.checkOpNoThrow(op, Process.myUid(), context.getPackageName());
            // Foreground mode counts as granted, so a permission limited to foreground use still
            // passes; every other mode returns false.
            if (checkOp != AppOpsManager.MODE_ALLOWED && checkOp != AppOpsManager.MODE_FOREGROUND) {
                return false;
            }
        }

        return true;
    }
}
