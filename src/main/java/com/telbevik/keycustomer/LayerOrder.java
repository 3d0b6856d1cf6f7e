/*
 * Two ordering constants, BACK then FRONT, in declaration order.
 */
package com.telbevik.keycustomer;

public enum LayerOrder {
    BACK,
    FRONT
}
