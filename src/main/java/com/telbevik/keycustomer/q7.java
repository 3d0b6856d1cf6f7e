package com.telbevik.keycustomer;

/**
 * UNKNOWN is declared first, so its ordinal is 0.
 */
public enum q7 {
    UNKNOWN,
    OFF,
    ON_MANUAL_AUTO,
    ON_CONTINUOUS_AUTO;
}
