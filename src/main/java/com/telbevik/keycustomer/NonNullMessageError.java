/*
 * AssertionError whose message constructor swaps a null detail message for an empty string.
 */
package com.telbevik.keycustomer;

public class NonNullMessageError extends AssertionError {
    private static final long serialVersionUID = 1L;

    public NonNullMessageError() {
    }

    public NonNullMessageError(String detailMessage) {
        super(nonNullMessage(detailMessage));
    }

    /**
     * Null becomes an empty string; any other message is returned unchanged.
     */
    public static String nonNullMessage(String message) {
        return message == null ? "" : message;
    }

}
