/*
 * Contract for an in-memory cache of Resource values keyed by Glide Key, with removal callbacks,
 * level-based trimming and full clearing.
 */
package com.telbevik.keycustomer;

import com.bumptech.glide.load.Key;

public interface MemoryCache {
  interface ResourceRemovedListener {
    void onResourceRemoved(Resource<?> removed);
  }

  void setResourceRemovedListener(ResourceRemovedListener listener);

  Resource<?> remove(Key key);

  Resource<?> put(Key key, Resource<?> resource);

  void trimMemory(int level);

  void clearMemory();
}
