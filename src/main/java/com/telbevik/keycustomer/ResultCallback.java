/*
 * Extends LoginStateListener with an onResult method taking an a90.b value.
 */
package com.telbevik.keycustomer;

public interface ResultCallback extends LoginStateListener {
    void onResult(a90.b result);
}
