/*
 * Mutable, serializable box around one long value, letting several pieces of code share and update
 * it by reference.
 */
package com.telbevik.keycustomer;

import java.io.Serializable;

/**
 * Ref type wrapper for [kotlin.Long].
 */
public final class LongHolder implements Serializable {
    public long element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
