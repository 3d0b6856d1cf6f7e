/*
 * Static logging front that forwards each message to one shared Logger, set by assigning the
 * public field, and drops messages while none is set.
 */
package com.telbevik.keycustomer;

public class LogUtils3 {

    public interface Logger {
        void debug(String message, Object... args);

        void info(String message, Object... args);

        void warn(String message, Object... args);

        void error(Throwable throwable);
    }

    /**
     * Only read by isDebugEnabled(); debug() forwards whether or not this is set.
     */
    public static boolean debugEnabled = false;

    public static Logger logger;

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void debug(String message, Object... args) {
        // This null check turns calls made before a logger is assigned into no-ops.
        if (null != logger) {
            logger.debug(message, args);
        }
    }

    public static void info(String message, Object... args) {
        if (null != logger) {
            logger.info(message, args);
        }
    }

    public static void error(Throwable exception) {
        if (null != logger) {
            logger.error(exception);
        }
    }

    public static void warn(String message, Object... args) {
        if (null != logger) {
            logger.warn(message, args);
        }
    }
}
