/*
 * A NullPointerException subtype, created with or without a detail message.
 */
package com.telbevik.keycustomer;

public class NullValueException extends NullPointerException {
    public NullValueException() {
    }

    public NullValueException(String detailMessage) {
        super(detailMessage);
    }
}
