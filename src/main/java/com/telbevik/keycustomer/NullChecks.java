/*
 * Static null guards that throw NullPointerException with a message naming the checked expression
 * or parameter, plus a null-safe equality test used in place of calling equals directly.
 */
package com.telbevik.keycustomer;

/**
 * 空值检查（Kotlin 编译器插入的检查）
 */
public class NullChecks {

    public static void throwNpe() {
        throw new NullPointerException();
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    /**
     * Delegates to checkNotNullParameter, so the failure message is identical to that method's.
     */
    public static void checkParam(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls count as equal, and a null first argument never calls equals, so
        // areEqual(null, "a") returns false instead of throwing.
        return first == null ? second == null : first.equals(second);
    }
}
