package com.telbevik.keycustomer;

/**
 * Checked exception that carries a message, and the cause where there is one.
 */
public class AppException extends Exception {
    public AppException(String msg) {
        super(msg);
    }

    public AppException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
