/*
 * Holds the output of one decode: raw bytes, decoded text, byte segments, a name and a pair of
 * offsets. It also holds a bit count and an arbitrary object, and these two stay settable after
 * construction. Every other field is final. The getters return the stored references, so the array
 * and list a caller receives are the same objects this instance holds.
 */
package com.telbevik.keycustomer;

import java.util.List;

/**
 * Holds data whose bit length starts at eight bits per byte. The getters map to fields by letter:
 * f() returns g (start) and g() returns h (end).
 */
public final class DecoderResult {
    public final byte[] a;
    public final int h;
    public final String e;
    public final List<byte[]> d;
    public final int g;
    public final String c;
    /**
     * Starts as the byte count times eight. l() can replace it, and c() returns it.
     */
    public int b;
    /**
     * Set only through m() and read back through d(); it stays null until then.
     */
    public Object f;

    public DecoderResult(byte[] data, String text, List<byte[]> segments, String name) {
        this(data, text, segments, name, -1, -1);
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public List<byte[]> a() {
        return d;
    }

    public String b() {
        return e;
    }

    public int c() {
        return b;
    }

    public Object d() {
        return f;
    }

    public byte[] e() {
        return a;
    }

    public int f() {
        return g;
    }

    public int g() {
        return h;
    }

    public String h() {
        return c;
    }

    /**
     * True only when both offsets are non-negative. The four-argument constructor passes -1 for
     * both, so there it is false.
     */
    public boolean i() {
        return this.g >= 0 && this.h >= 0;
    }

    public void l(int bitLength) {
        this.b = bitLength;
    }

    public void m(Object tag) {
        this.f = tag;
    }

    /**
     * The fifth argument is stored in h and the sixth in g, so argument order is end first, then
     * start.
     */
    public DecoderResult(byte[] data, String text, List<byte[]> segments, String name, int endOffset, int startOffset) {
        this.a = data;
        // For example, 4 bytes gives 32, and null data gives 0. l() may overwrite this value
        // later.
        this.b = data == null ? 0 : data.length * 8;
        this.c = text;
        this.d = segments;
        this.e = name;
        this.g = startOffset;
        this.h = endOffset;
    }

    public void j(Integer key) {
    }

    public void k(Integer key) {
    }
}
