/*
 * Contract to combine two cached responses into one, plus a cache-config setup method.
 */
package com.telbevik.keycustomer;

public interface NodeMerger {
    void prepare(CacheConfig2 config);

    CachedResponse merge(CachedResponse first, CachedResponse second);
}
