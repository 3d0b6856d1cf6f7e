/*
 * Maps int keys to values using two parallel arrays kept sorted by key and searched by binary
 * search over the first mSize slots. Removal only swaps a value for DELETED_MARKER and sets
 * mGarbage. gc compacts the arrays later and runs lazily, before index-based reads, size queries
 * and any growth it might make unneeded. put appends directly when the key is larger than the last
 * one; otherwise it falls through to putAt, which inserts in order or reuses a marked slot.
 */
package com.telbevik.keycustomer;

public class SparseArrayCopy<E> implements Cloneable {
    // Placeholder for removed values; compacted away by gc().
    public static final Object DELETED_MARKER = new Object();
    /**
     * True while some slot below mSize may hold DELETED_MARKER; gc clears it.
     */
    public boolean mGarbage;
    public int[] mKeys;
    /**
     * Counts used slots, marked ones included, until gc drops them.
     */
    public int mSize;
    public Object[] mValues;

    public SparseArrayCopy() {
        this(10);
    }

    public SparseArrayCopy(int initialCapacity) {
        this.mGarbage = false;
        // Zero capacity starts on the shared empty arrays, and the first put allocates real ones.
        if (initialCapacity == 0) {
            this.mKeys = ArrayUtils.EMPTY_INTS;
            this.mValues = ArrayUtils.EMPTY_OBJECTS;
        } else {
            int ideal = ArrayUtils.idealIntArraySize(initialCapacity);
            this.mKeys = new int[ideal];
            this.mValues = new Object[ideal];
        }
    }

    public void put(int key, E value) {
        int size = this.mSize;
        // Keys larger than every stored key are appended without a search.
        if (size == 0 || key > this.mKeys[size - 1]) {
            // Compacting first can free a slot and spare an allocation. Order is kept, so the key
            // still belongs at the end.
            if (this.mGarbage && size >= this.mKeys.length) {
                gc();
            }
            int pos = this.mSize;
            if (pos >= this.mKeys.length) {
                // Grows to ArrayUtils.idealIntArraySize(size + 1) and copies both arrays over.
                int needed = pos + 1;
                int n = ArrayUtils.idealIntArraySize(needed);
                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(this.mKeys, 0, nkeys, 0, this.mKeys.length);
                System.arraycopy(this.mValues, 0, nvalues, 0, this.mValues.length);
                this.mKeys = nkeys;
                this.mValues = nvalues;
            }
            this.mKeys[pos] = key;
            this.mValues[pos] = value;
            this.mSize = pos + 1;
            return;
        }
        putAt(key, value);
    }

    public void clear() {
        int n = this.mSize;
        Object[] values = this.mValues;
        // Nulls the values so they can be garbage collected; stale keys stay but lie beyond mSize.
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }
        this.mSize = 0;
        this.mGarbage = false;
    }

    @Override
    public SparseArrayCopy<E> clone() {
        try {
            SparseArrayCopy<E> clone = (SparseArrayCopy) super.clone();
            // Both arrays are copied, so edits to the clone do not touch this map, but the stored
            // values themselves are shared.
            clone.mKeys = (int[]) this.mKeys.clone();
            clone.mValues = (Object[]) this.mValues.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final void gc() {
        int n = this.mSize;
        int o = 0;
        int[] keys = this.mKeys;
        Object[] values = this.mValues;
        // Two-index compaction where i reads and o writes. For example, keys [1,2,3] with values
        // [a, marker, c] become [1,3] and [a,c], with mSize 2.
        for (int i = 0; i < n; i++) {
            Object val = values[i];
            if (val != DELETED_MARKER) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }
                o++;
            }
        }
        this.mGarbage = false;
        this.mSize = o;
    }

    public E get(int key) {
        return get(key, null);
    }

    public E get(int key, E valueIfKeyNotFound) {
        Object obj;
        int index = ArrayUtils.binarySearch(this.mKeys, this.mSize, key);
        // get does not compact; it treats a marked slot as missing and returns the default.
        if (index < 0 || (obj = this.mValues[index]) == DELETED_MARKER) {
            return valueIfKeyNotFound;
        }
        return (E) obj;
    }

    public int indexOfKey(int key) {
        if (this.mGarbage) {
            gc();
        }
        return ArrayUtils.binarySearch(this.mKeys, this.mSize, key);
    }

    public int indexOfValue(E value) {
        if (this.mGarbage) {
            gc();
        }
        for (int i = 0; i < this.mSize; i++) {
            // Matches by identity (==), not equals.
            if (this.mValues[i] == value) {
                return i;
            }
        }
        return -1;
    }

    public int keyAt(int index) {
        if (this.mGarbage) {
            gc();
        }
        return this.mKeys[index];
    }

    public void putAt(int key, E value) {
        int index = ArrayUtils.binarySearch(this.mKeys, this.mSize, key);
        if (index >= 0) {
            this.mValues[index] = value;
            return;
        }
        // binarySearch gives ~insertionPoint for a missing key, so ~index is where the key
        // belongs.
        int pos = ~index;
        // A deleted slot at the insertion point is reused in place.
        if (pos >= this.mSize || this.mValues[pos] != DELETED_MARKER) {
            if (this.mGarbage && this.mSize >= this.mKeys.length) {
                gc();
                // gc moved entries, so the insertion point is searched again.
                pos = ~ArrayUtils.binarySearch(this.mKeys, this.mSize, key);
            }
            if (this.mSize >= this.mKeys.length) {
                int n = ArrayUtils.idealIntArraySize(this.mSize + 1);
                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(this.mKeys, 0, nkeys, 0, this.mKeys.length);
                System.arraycopy(this.mValues, 0, nvalues, 0, this.mValues.length);
                this.mKeys = nkeys;
                this.mValues = nvalues;
            }
            // Shifts the tail one slot right to open pos.
            if (this.mSize - pos != 0) {
                int[] keys = this.mKeys;
                System.arraycopy(keys, pos, keys, pos + 1, this.mSize - pos);
                Object[] values = this.mValues;
                System.arraycopy(values, pos, values, pos + 1, this.mSize - pos);
            }
            this.mKeys[pos] = key;
            this.mValues[pos] = value;
            this.mSize++;
            return;
        }
        // Reusing the marked slot keeps keys in order. With keys [1,5,9] and 5 removed, putting 4
        // finds insertion point 1, which holds the marker, so key 4 overwrites it and mSize stays
        // 3.
        this.mKeys[pos] = key;
        this.mValues[pos] = value;
    }

    public void remove(int key) {
        int index = ArrayUtils.binarySearch(this.mKeys, this.mSize, key);
        // Only marks the slot; removing a missing or already removed key changes nothing.
        if (index >= 0 && this.mValues[index] != DELETED_MARKER) {
            this.mValues[index] = DELETED_MARKER;
            this.mGarbage = true;
        }
    }

    public int size() {
        if (this.mGarbage) {
            gc();
        }
        return this.mSize;
    }

    public E valueAt(int index) {
        if (this.mGarbage) {
            gc();
        }
        return (E) this.mValues[index];
    }

    @Override
    public String toString() {
        // size() compacts first, so the loop's keyAt and valueAt calls see no markers. A value
        // equal to this map prints as (this Map) to avoid endless recursion.
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder(this.mSize * 28);
        buffer.append('{');
        for (int i = 0; i < this.mSize; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            buffer.append(keyAt(i));
            buffer.append('=');
            E value = valueAt(i);
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
