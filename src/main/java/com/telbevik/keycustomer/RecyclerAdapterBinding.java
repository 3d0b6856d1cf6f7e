/*
 * Adds no members; it narrows AdapterItem2 to holder types bounded by g13.
 */
package com.telbevik.keycustomer;

public interface RecyclerAdapterBinding<VH extends g13> extends AdapterItem2<VH> {
}
