/*
 * Declares operations for assigning, looking up and deriving values keyed by KeyedContext.Key.
 */
package com.telbevik.keycustomer;

public interface ChainedValue {
    void assign(KeyedContext.Key key, Object value);

    ChainedValue withValue(Object value);

    boolean isContainedIn(ChainedValue other);

    Object lookup(KeyedContext.Key key);
}
