package com.telbevik.keycustomer;

/**
 * Checked exception that carries only a message.
 */
public final class AppException extends Exception {
    public AppException(String msg) {
        super(msg);
    }
}
