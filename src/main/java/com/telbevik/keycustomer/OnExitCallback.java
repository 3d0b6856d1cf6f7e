/*
 * One-method callback taking no arguments and returning nothing, so a lambda can implement it.
 */
package com.telbevik.keycustomer;

public interface OnExitCallback {
    void onExit();
}
