/*
 * Groups three bounded caches of 256 entries each and a fixed array of 32 Block slots.
 */
package com.telbevik.keycustomer;

public class ObjectPools {
    public ObjectCache<Chunk> primaryPool = new BoundedCache<>(256);
    public ObjectCache<Chunk> secondaryPool = new BoundedCache<>(256);
    public ObjectCache<Block> entryPool = new BoundedCache<>(256);
    public Block[] entrySlots = new Block[32];
}
