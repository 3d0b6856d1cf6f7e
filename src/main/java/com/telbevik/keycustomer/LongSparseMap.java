/*
 * Map from long keys to values, kept in two parallel arrays sorted by key and searched by binary
 * search. Removing an entry only marks its slot with the DELETED sentinel and sets garbage; gc
 * later slides live entries down and shrinks size. size, keyAt, valueAt and indexOfKey run gc
 * first, so their indexes count only live entries, while get, remove and removeAt work on the
 * uncompacted slots.
 */
package com.telbevik.keycustomer;

public class LongSparseMap<E> implements Cloneable {
    /**
     * Marker for a removed slot, compared by identity, so it is distinct from any value a caller
     * can store, including null.
     */
    public static final Object DELETED = new Object();
    public boolean garbage;
    public long[] keys;
    /**
     * Number of used slots, counting DELETED ones until gc runs; keys[0..size) stay in ascending
     * order.
     */
    public int size;
    public Object[] values;

    public LongSparseMap() {
        this(10);
    }

    public void put(long key, E value) {
        int count = this.size;
        // A key that is not above the last one needs an ordered insert or replaces an existing
        // entry, so insert handles it; larger keys are appended.
        if (count != 0 && key <= this.keys[count - 1]) {
            insert(key, value);
            return;
        }
        // Compacting a full array first may free enough room that it need not grow.
        if (this.garbage && count >= this.keys.length) {
            gc();
        }
        int index = this.size;
        if (index >= this.keys.length) {
            // Both arrays grow together to the length ArrayHelpers picks for index + 1 entries.
            int n = ArrayHelpers.idealLongArraySize(index + 1);
            long[] nkeys = new long[n];
            Object[] nvalues = new Object[n];
            long[] oldKeys = this.keys;
            System.arraycopy(oldKeys, 0, nkeys, 0, oldKeys.length);
            Object[] oldValues = this.values;
            System.arraycopy(oldValues, 0, nvalues, 0, oldValues.length);
            this.keys = nkeys;
            this.values = nvalues;
        }
        this.keys[index] = key;
        this.values[index] = value;
        this.size = index + 1;
    }

    public void clear() {
        int n = this.size;
        Object[] currentValues = this.values;
        for (int i = 0; i < n; i++) {
            currentValues[i] = null;
        }
        this.size = 0;
        this.garbage = false;
    }

    @Override
    public LongSparseMap<E> clone() {
        try {
            LongSparseMap<E> clone = (LongSparseMap) super.clone();
            // super.clone copies fields shallowly, so both arrays are cloned to keep the copy's
            // slots independent; the stored values themselves are shared.
            clone.keys = (long[]) this.keys.clone();
            clone.values = (Object[]) this.values.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final void gc() {
        int n = this.size;
        int o = 0;
        long[] currentKeys = this.keys;
        Object[] currentValues = this.values;
        for (int i = 0; i < n; i++) {
            Object val = currentValues[i];
            // o is the next free live position. For example, values [a, DELETED, b] end as [a, b,
            // null] with size 2.
            if (val != DELETED) {
                if (i != o) {
                    currentKeys[o] = currentKeys[i];
                    currentValues[o] = val;
                    currentValues[i] = null;
                }
                o++;
            }
        }
        this.garbage = false;
        this.size = o;
    }

    public E get(long key) {
        return getOrDefault(key, null);
    }

    public E getOrDefault(long key, E defaultValue) {
        int i = ArrayHelpers.binarySearch(this.keys, this.size, key);
        // No gc runs here: a negative search result means the key is absent, and a found DELETED
        // slot also counts as missing.
        if (i < 0 || this.values[i] == DELETED) {
            return defaultValue;
        }
        return (E) this.values[i];
    }

    public int indexOfKey(long key) {
        if (this.garbage) {
            gc();
        }
        return ArrayHelpers.binarySearch(this.keys, this.size, key);
    }

    public long keyAt(int index) {
        if (this.garbage) {
            gc();
        }
        return this.keys[index];
    }

    public void insert(long key, E value) {
        int i = ArrayHelpers.binarySearch(this.keys, this.size, key);
        // An existing key, live or DELETED, is overwritten in place, which revives a removed
        // entry.
        if (i >= 0) {
            this.values[i] = value;
            return;
        }
        // ~i turns the negative search result into the insertion point.
        int index = ~i;
        // If the insertion point holds a DELETED slot, the key is written there without shifting,
        // by the last two lines of the method.
        if (index >= this.size || this.values[index] != DELETED) {
            if (this.garbage && this.size >= this.keys.length) {
                gc();
                // gc moved entries, so the insertion point is found again.
                index = ~ArrayHelpers.binarySearch(this.keys, this.size, key);
            }
            int count = this.size;
            if (count >= this.keys.length) {
                int n = ArrayHelpers.idealLongArraySize(count + 1);
                long[] nkeys = new long[n];
                Object[] nvalues = new Object[n];
                long[] oldKeys = this.keys;
                System.arraycopy(oldKeys, 0, nkeys, 0, oldKeys.length);
                Object[] oldValues = this.values;
                System.arraycopy(oldValues, 0, nvalues, 0, oldValues.length);
                this.keys = nkeys;
                this.values = nvalues;
            }
            int end = this.size;
            // Shift the tail right by one. For example, keys [2, 5, 9] and key 4 give index 1, so
            // 5 and 9 move to slots 2 and 3.
            if (end - index != 0) {
                long[] currentKeys = this.keys;
                System.arraycopy(currentKeys, index, currentKeys, index + 1, end - index);
                Object[] currentValues = this.values;
                System.arraycopy(currentValues, index, currentValues, index + 1, this.size - index);
            }
            this.keys[index] = key;
            this.values[index] = value;
            this.size++;
            return;
        }
        this.keys[index] = key;
        this.values[index] = value;
    }

    public void remove(long key) {
        int index = ArrayHelpers.binarySearch(this.keys, this.size, key);
        if (index >= 0 && this.values[index] != DELETED) {
            this.values[index] = DELETED;
            this.garbage = true;
        }
    }

    /**
     * index is a raw slot index; it is neither compacted first nor checked against size.
     */
    public void removeAt(int index) {
        Object[] currentValues = this.values;
        if (currentValues[index] != DELETED) {
            currentValues[index] = DELETED;
            this.garbage = true;
        }
    }

    public int size() {
        if (this.garbage) {
            gc();
        }
        return this.size;
    }

    public E valueAt(int index) {
        if (this.garbage) {
            gc();
        }
        return (E) this.values[index];
    }

    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder(this.size * 28);
        buffer.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            buffer.append(keyAt(i));
            buffer.append('=');
            E value = valueAt(i);
            // A map stored in itself prints as (this Map) instead of recursing without end.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    public LongSparseMap(int initialCapacity) {
        this.garbage = false;
        // Zero capacity shares the empty arrays from ArrayHelpers; the first put then grows them.
        if (initialCapacity == 0) {
            this.keys = ArrayHelpers.EMPTY_LONGS;
            this.values = ArrayHelpers.EMPTY_OBJECTS;
            return;
        }
        int capacity = ArrayHelpers.idealLongArraySize(initialCapacity);
        this.keys = new long[capacity];
        this.values = new Object[capacity];
    }
}
