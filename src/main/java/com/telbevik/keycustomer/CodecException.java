/*
 * Unchecked exception that can carry a message, a cause, or both, so callers need not declare or
 * catch it.
 */
package com.telbevik.keycustomer;

public class CodecException extends RuntimeException {

    public static final long serialVersionUID = -4086729973971783390L;

    public CodecException(String message) {

        super(message);
    }


    public CodecException(Throwable cause) {

        super(cause);
    }


    public CodecException(String message, Throwable cause) {

        super(message, cause);
    }

}
