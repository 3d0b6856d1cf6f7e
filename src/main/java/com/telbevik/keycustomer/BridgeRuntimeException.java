/*
 * Unchecked exception that carries a message and, optionally, a cause, so callers need not declare
 * it.
 */
package com.telbevik.keycustomer;

public class BridgeRuntimeException extends RuntimeException
{
    private final static long serialVersionUID = 1L;

    public BridgeRuntimeException(String message) {
        super(message);
    }

    public BridgeRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
