package com.telbevik.keycustomer;

import java.io.IOException;

public class EntryCodec<K, V> {
    public Metadata<K, V> entry;

    public static class Metadata<K, V> {
        public ProtoWireFormat.FieldKind keyType;
        public K key;
        public ProtoWireFormat.FieldKind valueType;
        public V value;
    }

    // The key is written as field 1 and the value as field 2
    public static <K, V> void writeEntry(ProtoWriter o, Metadata<K, V> m, K key, V value) throws IOException {
        ProtoFieldSet.writeElement(o, m.keyType, 1, key);
        ProtoFieldSet.writeElement(o, m.valueType, 2, value);
    }

    /**
     * Must match what writeEntry emits: field 1 for the key plus field 2 for the value.
     */
    public static <K, V> int computeEntrySize(Metadata<K, V> m, K key, V value) {
        return ProtoFieldSet.computeElementSize(m.keyType, 1, key) + ProtoFieldSet.computeElementSize(m.valueType, 2, value);
    }

    public Metadata<K, V> getEntry() {
        return this.entry;
    }

    /**
     * Sums the tag size for fieldNumber, the varint size of the entry length and the entry length itself.
     */
    public int computeFieldSize(int fieldNumber, K key, V value) {
        int entrySize = computeEntrySize(this.entry, key, value);
        return ProtoWriter.computeTagSize(fieldNumber) + ProtoWriter.computeVarintSize(entrySize) + entrySize;
    }
}
