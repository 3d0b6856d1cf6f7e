/*
 * Merges two addresses by joining the current one's path segments in front of the last one's,
 * taking scheme, host and port from the current one. The merged encoded path is cached under the
 * two encoded paths concatenated, so a repeated pair reuses it.
 */
package com.telbevik.keycustomer;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 合并两个地址：路径由两者的路径段拼接而成，并以两者路径拼接为key缓存合并结果（最多100条）。
 */
public class CachedResponseMerger implements NodeMerger {
    /**
     * Null until prepare runs, so prepare must come before any merge; the LRU keeps at most 100
     * paths.
     */
    public Cache<String, String> cache;

    @Override
    public void prepare(CacheConfig2 config) {
        cache = new LruCache<>(100);
    }

    @Override
    public CachedResponse merge(CachedResponse currentData, CachedResponse lastData) {
        // lastData must be non-null here, since newBuilder is called on it directly.
        if (currentData == null) return lastData;
        CachedResponse.CachedResponseBuilder builder = lastData.newBuilder();
        if (TextUtils.isEmpty(cache.get(cacheKey(currentData, lastData)))) {
            // Cache miss: clear all of lastData's segments, then add the current segments followed
            // by the last ones, e.g. current /a/b and last /c give /a/b/c.
            for (int i = 0; i < lastData.pathSize(); i++)
                builder.removePathSegment(0);
            List<String> elements = new ArrayList<>();
            elements.addAll(currentData.pathSegments());
            elements.addAll(lastData.pathSegments());
            for (String element : elements)
                builder.addPathSegment(element);
        } else
            builder.encodedPath(cache.get(cacheKey(currentData, lastData)));
        builder.scheme(currentData.scheme());
        builder.host(currentData.host());
        builder.port(currentData.port());
        CachedResponse result = builder.build();
        // Only a miss stores the result, under a key such as "/a/b" + "/c".
        if (TextUtils.isEmpty(cache.get(cacheKey(currentData, lastData)))) {
            cache.put(cacheKey(currentData, lastData), result.encodedPath());
        }
        return result;
    }

    public final String cacheKey(CachedResponse currentData, CachedResponse lastData) {
        return currentData.encodedPath() + lastData.encodedPath();
    }
}
