/*
 * Heuristic checks on the runtime environment. They test whether the app runs outside its own data
 * directory, whether su binaries or test-keys indicate root, and whether build properties look
 * like an emulator.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * 运行环境检测：多开、root、模拟器
 */
public class EnvironmentChecker {
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"};

    /**
     * 数据目录不在本应用自己的目录下即视为被多开
     */
    public static boolean checkSplitMonitor(Context context) {
        String path = context.getFilesDir().getAbsolutePath();
        String pkg = context.getPackageName();
        // Returns true unless the files dir is under /data/data/<pkg>/ or /data/user/<n>/<pkg>/;
        // for package a.b, /data/user/0/a.b/files gives false. Pattern.quote keeps the dots in the
        // package name literal.
        return !(path.startsWith("/data/data/" + pkg + "/") || path.matches("^/data/user/\\d+/" + java.util.regex.Pattern.quote(pkg) + "/.*"));
    }

    public static boolean checkRoot() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        // A null TAGS counts as not rooted.
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    public static boolean checkSimulator(Context context) {
        // String.valueOf turns a null field into "null", so none of these checks throws.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String hardware = String.valueOf(Build.HARDWARE);
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || hardware.contains("goldfish") || hardware.contains("ranchu")
                || String.valueOf(Build.MODEL).contains("Emulator")
                || String.valueOf(Build.PRODUCT).contains("sdk");
    }
}
