/*
 * Callback interface that delivers a single CallbackResult through onResult.
 */
package com.telbevik.keycustomer;

public interface ResultCallback4 {
    void onResult(CallbackResult result);
}
