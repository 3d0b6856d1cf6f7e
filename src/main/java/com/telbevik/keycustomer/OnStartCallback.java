/*
 * One-method callback with no arguments or result, so a lambda can implement it.
 */
package com.telbevik.keycustomer;

public interface OnStartCallback {
    void onStart();
}
