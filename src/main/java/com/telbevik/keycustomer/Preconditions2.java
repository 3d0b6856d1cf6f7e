/*
 * Assertion helpers that throw AssertionError when a condition is false or an object is null. Each
 * check delegates to the next one down to failWithMessage, which leaves out the message when it is
 * null.
 */
package com.telbevik.keycustomer;

public class Preconditions2 {

    public static void assertNotNull(Object o) {
        assertNotNullWithMessage((String) null, o);
    }

    public static void assertNotNullWithMessage(String message, Object o) {
        assertTrueWithMessage(message, o != null);
    }

    public static void assertTrueWithMessage(String message, boolean condition) {
        if (!condition) {
            failWithMessage(message);
        }

    }

    public static void failWithMessage(String message) {
        if (message == null) {
            throw new AssertionError();
        } else {
            throw new AssertionError(message);
        }
    }
}
