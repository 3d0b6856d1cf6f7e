package com.telbevik.keycustomer;

/**
 * Codec exception for network failures. Prefer the forms that take a cause, so the underlying
 * stack trace is kept.
 */
public final class NetworkException extends CodecException {

    private static final long serialVersionUID = 1;

    /**
     * Creates a new exception.
     *
     * @param message the error message
     */
    public NetworkException(String message) {
        super(message);
    }

    /**
     * Creates a new exception.
     *
     * @param message the error message
     * @param cause   the cause
     */
    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates a new exception.
     *
     * @param cause the cause
     */
    public NetworkException(Throwable cause) {
        super(cause);
    }
}
