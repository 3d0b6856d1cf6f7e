/*
 * Callback receiving the page info and the built event for one result.
 */
package com.telbevik.keycustomer;

public interface ResultCallback2 {
    void onResult(@Deprecated PageInfo pageInfo, BuiltEvent event);
}
