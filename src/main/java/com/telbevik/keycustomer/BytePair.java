/*
 * Pairs two byte arrays. The arrays are stored exactly as passed, so the caller and this pair
 * share them.
 */
package com.telbevik.keycustomer;

public final class BytePair {
    public final byte[] first;
    public final byte[] second;

    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

    public byte[] first() {
        return first;
    }

    public byte[] getSecond() {
        return second;
    }
}
