/*
 * Callback interface that reports a single boolean state change, named loading.
 */
package com.telbevik.keycustomer;

public interface BooleanCallback {
    void onStateChanged(boolean loading);
}
