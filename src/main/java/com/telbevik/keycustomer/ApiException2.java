package com.telbevik.keycustomer;

public class ApiException2 extends Exception {

    public ApiException2() {
        this("", null);
    }

    public ApiException2(String detailMessage) {
        this(detailMessage, null);
    }

    public ApiException2(Throwable throwable) {
        this("", throwable);
    }

    public ApiException2(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * Routes the raw message through NonNullMessageError.nonNullMessage; constructors without a message pass
     * an empty string, not null.
     */
    @Override
    public String getLocalizedMessage() {
        return NonNullMessageError.nonNullMessage(getMessage());
    }

}
