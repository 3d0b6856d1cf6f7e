/*
 * Marker interface adding nothing to BackPressHandler's contract.
 */
package com.telbevik.keycustomer;

public interface ExtendedHandler extends BackPressHandler {
}
