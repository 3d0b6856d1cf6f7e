/*
 * Abstract time source; subclasses define what now() returns.
 */
package com.telbevik.keycustomer;

public abstract class ElapsedClock {
    public abstract long now();
}
