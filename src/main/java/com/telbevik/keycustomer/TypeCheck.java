/*
 * Passes a value through unchanged and throws a NullPointerException with no message when it is
 * null.
 */
package com.telbevik.keycustomer;

/**
 * 参数检查
 */
public final class TypeCheck {
    private TypeCheck() {
    }

    public static <T> T assertNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
