/*
 * An IOException for failed data fetches that carries a message, a cause or both. The cause is
 * attached through initCause, and a cause-only instance has a null message.
 */
package com.telbevik.keycustomer;

import java.io.IOException;

public final class DataFetchException extends IOException {

    private static final long serialVersionUID = 1L;

    public DataFetchException(String detailMessage) {
        super(detailMessage);
    }

    public DataFetchException(String detailMessage, Throwable throwable) {
        super(detailMessage);
        this.initCause(throwable);
    }

    public DataFetchException(Throwable throwable) {
        this.initCause(throwable);
    }
}
