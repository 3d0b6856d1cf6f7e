/*
 * Wraps another Resource in a reusable holder taken from a thread-safe pool of up to 20 instances,
 * and holds back the wrapped resource's recycling until the holder is unlocked. obtain hands out
 * each holder locked. recycle marks it, and the real recycle and return to the pool happen on
 * whichever of recycle and unlock comes second.
 */
package com.telbevik.keycustomer;

import androidx.core.util.Pools;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class PooledResource<Z> implements Resource<Z>, FactoryPools.Poolable {
    public static final Pools.Pool<PooledResource<?>> POOL = FactoryPools.threadSafe(20, new FactoryPools.Factory<PooledResource<?>>() {

        @Override
        public PooledResource<?> create() {
            return new PooledResource<>();
        }
    });
    public Resource<Z> resource;
    public boolean isLocked;
    public boolean isRecycled;
    public final StateVerifier stateVerifier = StateVerifier.newInstance();

    public static <Z> PooledResource<Z> obtain(Resource<Z> resource2) {
        PooledResource acquired = POOL.acquire();
        Preconditions.checkNotNull(acquired);
        PooledResource pooledResource = acquired;
        // init resets the flags left by the holder's previous use before it is handed out.
        pooledResource.init(resource2);
        return pooledResource;
    }

    public final void init(Resource<Z> resource2) {
        this.isRecycled = false;
        this.isLocked = true;
        this.resource = resource2;
    }

    public final void release() {
        // The reference is cleared before pooling so the pooled holder does not keep the old
        // resource reachable.
        this.resource = null;
        POOL.release(this);
    }

    @Override
    public Z get() {
        return this.resource.get();
    }

    @Override
    public Class<Z> getResourceClass() {
        return this.resource.getResourceClass();
    }

    @Override
    public int getSize() {
        return this.resource.getSize();
    }

    @Override
    public synchronized void recycle() {
        this.stateVerifier.throwIfRecycled();
        this.isRecycled = true;
        // While locked, only the flag is set; unlock later sees the flag and finishes the recycle.
        if (!this.isLocked) {
            this.resource.recycle();
            release();
        }
    }

    @Override
    public StateVerifier getVerifier() {
        return this.stateVerifier;
    }

    public synchronized void unlock() {
        this.stateVerifier.throwIfRecycled();
        if (this.isLocked) {
            this.isLocked = false;
            // Example: recycle while locked sets isRecycled, then unlock clears the lock and calls
            // recycle again, which now recycles the wrapped resource and releases the holder. A
            // second unlock throws.
            if (this.isRecycled) {
                recycle();
            }
        } else {
            throw new IllegalStateException("Already unlocked");
        }
    }
}
