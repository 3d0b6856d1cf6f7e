/*
 * Defines a single operation for cancelling an ongoing action.
 */
package com.telbevik.keycustomer;

public interface Cancellable {
    void cancel();
}
