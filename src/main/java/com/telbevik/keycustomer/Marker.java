package com.telbevik.keycustomer;

/**
 * Declares no members; implementing it adds no behaviour.
 */
public interface Marker {
}
