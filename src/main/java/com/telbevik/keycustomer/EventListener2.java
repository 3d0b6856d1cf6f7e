/*
 * Extends BaseListener with callbacks for a request event and for an error.
 */
package com.telbevik.keycustomer;

public interface EventListener2 extends BaseListener {
    void onEvent(Request2 request, JavaType javaType);

    void onError(ErrorInfo error);
}
