/*
 * Static logging facade that forwards each call to the current LogPrinter and does nothing while
 * printer is null. The forwarding methods ignore enabled. setEnabled(true) installs a
 * DefaultLogPrinter only if none is set.
 */
package com.telbevik.keycustomer;

public class Logger5 {

    /**
     * Read here only through isDebugMode; nothing in this class sets it.
     */
    public static boolean debugMode;
    public static boolean enabled;
    public static LogPrinter printer;


    public interface LogPrinter {
        void debug(String key, Object... values);

        void info(String key, Object... values);

        void warn(String key, Object... values);

        void error(Throwable e);

        void exception(Throwable e);
    }

    public static void debug(String key, Object... values) {
        if (printer != null) {
            printer.debug(key, values);
        }
    }

    public static void info(String key, Object... values) {
        if (printer != null) {
            printer.info(key, values);
        }
    }

    public static void warn(String key, Object... values) {
        if (printer != null) {
            printer.warn(key, values);
        }
    }

    public static void error(Throwable e) {
        if (printer != null) {
            printer.error(e);
        }
    }

    public static void exception(Throwable e) {
        if (printer != null) {
            printer.exception(e);
        }
    }

    public static void setEnabled(boolean b) {
        enabled = b;
        // Disabling leaves an existing printer in place, so calls keep being forwarded after
        // setEnabled(false).
        if(enabled && printer == null){
            printer = new DefaultLogPrinter();
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }
}
