/*
 * Unchecked exception whose constructors only pass their message and cause on to the matching
 * RuntimeException constructors, adding no state.
 */
package com.telbevik.keycustomer;

public class AppRuntimeException extends RuntimeException {
    public AppRuntimeException() {
        super();
    }

    public AppRuntimeException(String msg) {
        super(msg);
    }

    public AppRuntimeException(String msg, Throwable t) {
        super(msg, t);
    }

    public AppRuntimeException(Throwable t) {
        super(t);
    }
}
