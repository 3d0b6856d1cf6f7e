/*
 * Unchecked exception for reported errors, with or without a cause.
 */
package com.telbevik.keycustomer;

/**
 * 上报的错误
 */
public class ErrorException extends RuntimeException {
    public ErrorException(String message) {
        super(message);
    }

    public ErrorException(String message, Throwable cause) {
        super(message, cause);
    }
}
