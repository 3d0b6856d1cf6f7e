/*
 * Callback interface with one no-argument void method, onComplete.
 */
package com.telbevik.keycustomer;

public interface CompletionCallback {
    void onComplete();
}
