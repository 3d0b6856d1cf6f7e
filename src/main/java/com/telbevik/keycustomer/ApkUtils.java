/*
 * Reads the channel recorded in the installed APK. The app's source path comes from
 * ApplicationInfo and the file is handed to ApkChannelReader; each step returns null rather than
 * throwing when data is missing.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public final class ApkUtils {

    public static String getApkSourcePath(Context context) {
        String path = null;
        // Any Throwable, not only exceptions, is swallowed here, which leaves path null.
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                return null;
            }
            path = applicationInfo.sourceDir;
        } catch (Throwable e) {
            // doNothing
        }
        return path;
    }

    @Nullable
    public static String getChannel(@NonNull Context context) {
        return getChannelOrDefault(context, null);
    }

    @Nullable
    public static String getChannelOrDefault(@NonNull Context context, @Nullable String defaultValue) {
        ApkChannelInfo apkInfo = readApkInfo(context);
        // The default is used only when no info could be read; if info is read but holds no
        // channel, null is returned instead of defaultValue.
        if (apkInfo == null) {
            return defaultValue;
        }
        return apkInfo.getChannel();
    }

    @Nullable
    public static ApkChannelInfo readApkInfo(Context context) {
        String apkFilePath = getApkSourcePath(context);
        // Both a null path and an empty path stop here, before any File is made.
        if (TextUtils.isEmpty(apkFilePath)) {
            return null;
        }
        File apkFile = new File(apkFilePath);
        return ApkChannelReader.read(apkFile);
    }

}
