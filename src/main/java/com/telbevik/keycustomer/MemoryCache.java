package com.telbevik.keycustomer;

public interface MemoryCache {
  interface ResourceRemovedListener {
    void onResourceRemoved(Resource<?> removed);
  }

  void setResourceRemovedListener(ResourceRemovedListener listener);

  Resource<?> remove(ApiResponse key);

  Resource<?> put(ApiResponse key, Resource<?> resource);

  void trimMemory(int level);

  void clearMemory();
}
