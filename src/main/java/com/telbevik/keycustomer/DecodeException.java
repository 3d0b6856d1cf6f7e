package com.telbevik.keycustomer;

/**
 * Checked exception, so callers must catch or declare it.
 */
public class DecodeException extends Exception {

    /**
     * Creates a {@code DecodeException} with a descriptive message.
     *
     * @param message a description of the failure
     */
    public DecodeException(String message) {
        super(message);
    }
}
