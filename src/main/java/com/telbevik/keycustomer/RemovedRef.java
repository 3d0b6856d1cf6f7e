/*
 * Holds a CoroutineRef passed through w83.f at construction and renders it as Removed[...] in
 * toString.
 */
package com.telbevik.keycustomer;

public final class RemovedRef {
    public final CoroutineRef ref;

    public RemovedRef(CoroutineRef ref) {
        w83.f(ref, "ref");
        this.ref = ref;
    }

    @Override
    public String toString() {
        return "Removed[" + ref + "]";
    }
}
