/*
 * Provides the null-or-empty string check shared by the router classes.
 */
package com.telbevik.keycustomer.router;

public final class MCRouterInjectorKt {
    public static final boolean isNotNullNorEmpty(String value) {
        return value != null && value.length() > 0;
    }
}
