/*
 * Unchecked exception that carries only a message, so callers need no throws clause.
 */
package com.telbevik.keycustomer;

/**
 * 上报的警告
 */
public class WarningException extends RuntimeException {
    public WarningException(String message) {
        super(message);
    }
}
