/*
 * Holds one process-wide instance of a list of byte-array chunks and a single payload array. The
 * nested holder class creates that instance when getInstance is first called. Callers share state
 * through the getters, which return the live list and array, not copies.
 */
package com.telbevik.keycustomer;

import java.util.ArrayList;
import java.util.List;

public class PayloadHolder {
    public List<byte[]> chunks = new ArrayList<byte[]>();
    public byte[] payload = null;

    public static class SingletonHolder {
        public static final PayloadHolder instance = new PayloadHolder();

        public static PayloadHolder getInstance() {
            return instance;
        }
    }

    public static PayloadHolder getInstance() {
        return SingletonHolder.getInstance();
    }

    public List<byte[]> getChunks() {
        return chunks;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setChunks(List<byte[]> chunks) {
        // Clearing first means a null or empty argument leaves the list empty instead of keeping
        // the old chunks.
        this.chunks.clear();
        if ((chunks == null) || (chunks.isEmpty())) {
            return;
        }
        this.chunks.addAll(chunks);
    }

    public void setPayload(byte[] payload) {
        // Resetting before the null check gives the same result as a direct assignment: a null
        // argument leaves the payload null.
        this.payload = null;
        if (payload == null) {
            return;
        }
        this.payload = payload;
    }
}
