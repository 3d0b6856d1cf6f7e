/*
 * Writes to the Android log under the tag uniaccount with a fixed prefix; info lines depend on the
 * static debug flag, which starts true, while error lines are always written.
 */
package com.telbevik.keycustomer;

import android.util.Log;

public class UniAccountLogger {

    public static boolean debug = true;
    public static void logInfo(String msg) {
        if (debug)
            Log.i("uniaccount", "5.1.0AK002B0701" + " " + msg );
    }

    public static void setDebug(boolean debug) {
        UniAccountLogger.debug = debug;
    }

    public static void logError(String msg) {
        Log.e("uniaccount", "5.1.0AK002B0701" + " " + msg);
    }
}
