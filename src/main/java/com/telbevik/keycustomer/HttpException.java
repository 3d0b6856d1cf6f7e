/*
 * Unchecked exception that carries an HTTP response's status code, its reason phrase and the
 * response itself.
 */
package com.telbevik.keycustomer;

public class HttpException extends RuntimeException {
    private final int code;
    private final String message;
    public final transient Response<?> response;

    public HttpException(Response<?> response) {
        super(getMessage(response));
        this.code = response.code();
        this.message = response.message();
        this.response = response;
    }

    public static String getMessage(Response<?> response) {
        AnnotationUtils.checkNotNull(response, "response == null");
        // Code 404 with message "Not Found" gives "HTTP 404 Not Found". That string is what
        // getMessage() returns, while message() returns only the reason phrase.
        return "HTTP " + response.code() + " " + response.message();
    }

    public int code() {
        return this.code;
    }

    public String message() {
        return this.message;
    }

    public Response<?> response() {
        return this.response;
    }
}
