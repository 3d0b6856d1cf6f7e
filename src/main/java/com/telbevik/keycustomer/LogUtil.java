package com.telbevik.keycustomer;

import android.util.Log;

/**
 * Logging gated by the app's log switch (Logger2); warnings and errors follow it too.
 */
public class LogUtil {
    public static void verbose(String tag, Object...msg) {
        if (Logger2.isLogEnabled()) {
            Log.v(tag, stringify(msg));
        }
    }

    public static void debug(String tag, Object...msg) {
        if (Logger2.isLogEnabled()) {
            Log.d(tag, stringify(msg));
        }
    }

    public static void warn(String tag, Object...msg) {
        if (Logger2.isLogEnabled()) {
            Log.w(tag, stringify(msg));
        }
    }

    public static void error(Throwable throwable) {
        if (Logger2.isLogEnabled()) {
            Log.e("LogUtil", String.valueOf(throwable), throwable);
        }
    }

    /**
     * Joins parts with "**" after each, so ("a", 1) becomes "a**1**"; null parts print as "null"
     * and a null array gives "".
     */
    public static String stringify(Object... parts) {
        StringBuilder builder = new StringBuilder();
        if (parts != null) {
            try {
                int index = 0, length = parts.length;
                if (index < length) {
                    do {
                        Object obj = parts[index];
                        builder.append(obj);
                        builder.append("**");
                        ++index;
                    } while(index < length);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return builder.toString();
    }

}
