/*
 * Wraps Glide's LruCache with keys made from a model, a width and a height, taken from one static
 * pool to avoid new allocations. get borrows a key, does the lookup, and returns the key to the
 * pool right away. put hands its key to the cache, and the key goes back to the pool when the
 * entry is evicted. A key must not return to the pool while the cache still holds it, or a later
 * obtain would change it in place.
 */
package com.telbevik.keycustomer;

import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.util.Queue;

/**
 * Caches values keyed by a model together with a width and a height.
 */
public class ModelCache<A, B> {
    public final LruCache<Key<A>, B> cache;

    public ModelCache(long size) {
        cache = new LruCache<Key<A>, B>(size) {
            @Override
            public void onItemEvicted(Key<A> entry, B value) {
                entry.recycle();
            }
        };
    }

    public B get(A model, int width, int height) {
        Key<A> key = Key.obtain(model, width, height);
        B result = cache.get(key);
        // The key is needed only for the lookup, so it goes back to the pool immediately.
        key.recycle();
        return result;
    }

    public void put(A model, int width, int height, B id) {
        Key<A> key = Key.obtain(model, width, height);
        cache.put(key, id);
    }

    public static final class Key<A> {
        /**
         * Shared by every ModelCache instance and type argument, which is why each access
         * synchronizes on it.
         */
        public static final Queue<Key<?>> POOL = Util.createQueue(0);

        public int height;
        public int width;
        public A model;

        /**
         * The unchecked cast is harmless because init overwrites every field before the key is
         * returned.
         */
        @SuppressWarnings("unchecked")
        public static <A> Key<A> obtain(A model, int width, int height) {
            Key<A> result;
            synchronized (POOL) {
                result = (Key<A>) POOL.poll();
            }
            if (result == null) {
                result = new Key<A>();
            }
            result.init(model, width, height);
            return result;
        }

        public final void init(A model, int width, int height) {
            this.model = model;
            this.width = width;
            this.height = height;
        }

        public void recycle() {
            synchronized (POOL) {
                POOL.offer(this);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof Key) {
                Key<?> other = (Key<?>) o;
                // model is dereferenced with no null check, so every key needs a non-null model.
                return width == other.width
                        && height == other.height
                        && model.equals(other.model);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: height 2 and width 3 give (31*2+3)*31 = 2015, plus the model's hash.
            int result = height;
            result = 31 * result + width;
            result = 31 * result + model.hashCode();
            return result;
        }

    }
}
