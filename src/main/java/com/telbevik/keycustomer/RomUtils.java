/*
 * Identifies the device's ROM family from system properties and build fields. getRomType tests, in
 * order, the ro.miui.ui.version.code property, the leading digit of Build.DISPLAY, and the SDK
 * level, then caches the resulting code in a static field so later calls skip all three tests.
 * getSystemProperty reads one property by running the getprop command and returning the first line
 * it prints.
 */
package com.telbevik.keycustomer;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class RomUtils {

    /**
     * Null until getRomType first runs; after that it holds a code from 1 to 4.
     */
    public static Integer cachedRomType;

    public static int getFlymeVersion() {
        String displayId = Build.DISPLAY;
        if (!TextUtils.isEmpty(displayId)
                && displayId.contains("Flyme")) {
            displayId = displayId.replaceAll("Flyme", "");
            displayId = displayId.replaceAll("OS", "");
            displayId = displayId.replaceAll(" ", "");
            // Only the first character left after stripping is parsed; for example, a remainder of
            // "8.0.5" gives 8.
            String displayoss = displayId.substring(0, 1);
            if (displayoss != null) {
                return Integer.parseInt(displayoss);
            }
        }
        return 0;
    }

    public static int getMiuiVersionCode() {
        String versionString = getSystemProperty("ro.miui.ui.version.code");
        if (!TextUtils.isEmpty(versionString)) {
            try {
                // A value that is not an integer gives 0, the same as a missing property.
                return Integer.parseInt(versionString);
            } catch (Exception ex) {
            }
        }

        return 0;
    }

    /**
     * 1 MIUI, 2 Flyme, 3 Android 5.0 or later, 4 other.
     */
    public static int getRomType() {
        if (cachedRomType != null) return cachedRomType;

        // The first test that matches decides; for example, a property value of 10 yields 1 even
        // on an SDK level that would give 3.
        if (isMiuiV4OrLater()) return cachedRomType = 1;

        if (isFlymeV4OrLater()) return cachedRomType = 2;

        if (isLollipopOrLater()) return cachedRomType = 3;

        return cachedRomType = 4;
    }

    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            // Starts a separate process on every call; an IOException here or while reading makes
            // the method return null.
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            // Only the first line is kept; if the command prints nothing, readLine returns null.
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            // Closing here covers the case where readLine throws; after a normal read the reader
            // is already closed, and closing it again has no effect.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        return line;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isFlymeV4OrLater() {
        return getFlymeVersion() >= 4;
    }

    public static boolean isMiuiV4OrLater() {
        String versionString = getSystemProperty("ro.miui.ui.version.code");
        if (!TextUtils.isEmpty(versionString)) {
            try {
                int version = Integer.parseInt(versionString);
                if (version >= 4) {
                    return true;
                }
            } catch (Exception ex) {
            }
        }

        return false;
    }
}
