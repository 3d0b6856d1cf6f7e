/*
 * Four constants with no state; their ordinals run from 0 to 3 in declaration order.
 */
package com.telbevik.keycustomer;

/**
 * UNKNOWN is declared first, so its ordinal is 0.
 */
public enum AfMode {
    UNKNOWN,
    OFF,
    ON_MANUAL_AUTO,
    ON_CONTINUOUS_AUTO;
}
