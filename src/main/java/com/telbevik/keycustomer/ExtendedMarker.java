/*
 * Marker interface that adds nothing to the LoginStateListener contract it extends.
 */
package com.telbevik.keycustomer;

public interface ExtendedMarker extends LoginStateListener {
}
