/*
 * Single-method callback receiving an int error code and a message string.
 */
package com.telbevik.keycustomer;

public interface OnResultCallback {
    void onResult(int error, String msg);
}
