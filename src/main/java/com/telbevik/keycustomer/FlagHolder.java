/*
 * Process-wide switch, settable through the public static field.
 */
package com.telbevik.keycustomer;

public class FlagHolder {
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
