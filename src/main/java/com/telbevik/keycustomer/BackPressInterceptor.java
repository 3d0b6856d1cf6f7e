/*
 * Extends BackPressHandler with one intercept method that takes a boolean and returns a boolean.
 */
package com.telbevik.keycustomer;

public interface BackPressInterceptor extends BackPressHandler {
    boolean intercept(boolean z);
}
