/*
 * Process-wide holder of image data as a list of byte-array chunks, reached through the static
 * InstanceHolder singleton. The JVM creates that singleton when the holder class is first used.
 */
package com.telbevik.keycustomer;

import java.util.ArrayList;
import java.util.List;

public class SilentLivenessImageManager {
    public List<byte[]> chunks = new ArrayList<>();

    public SilentLivenessImageManager() {
    }

    public static SilentLivenessImageManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns the live internal list, so changes made by callers are visible to every user of the
     * singleton.
     */
    public List<byte[]> getChunks() {
        return chunks;
    }

    /**
     * The list is cleared first, so null or empty input leaves it empty rather than keeping old
     * chunks.
     */
    public void setChunks(List<byte[]> chunks) {
        this.chunks.clear();
        if (chunks == null || chunks.isEmpty()) {
            return;
        }
        this.chunks.addAll(chunks);
    }

    public void writeChunk(byte[] data) {

    }

    public static class InstanceHolder {
        public static final SilentLivenessImageManager INSTANCE = new SilentLivenessImageManager();

        public static SilentLivenessImageManager getInstance() {
            return INSTANCE;
        }
    }
}
