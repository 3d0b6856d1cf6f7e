/*
 * Callback interface that takes either one cached response with a key or two cached responses.
 */
package com.telbevik.keycustomer;

public interface EventListener {
    void notify(CachedResponse response, String key);
    void dispatch(CachedResponse first, CachedResponse second);
}
