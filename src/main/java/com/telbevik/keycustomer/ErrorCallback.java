/*
 * Receives a failure as a numeric code together with a message text.
 */
package com.telbevik.keycustomer;

public interface ErrorCallback {
    void onError(int code, String message);
}
