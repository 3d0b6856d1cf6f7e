/*
 * Wraps an arbitrary Java object, possibly null, as a Jackson tree node of POJO type; equality,
 * hashing, text, binary access and serialization all work from that wrapped value.
 */
package com.telbevik.keycustomer;
import com.fasterxml.jackson.core.JsonToken;

public class EmbeddedObjectNode extends ValueNode {
    public final Object _value;

    public EmbeddedObjectNode(Object obj) {
        this._value = obj;
    }

    /**
     * Null-safe comparison: two nodes wrapping null are equal, otherwise the wrapped value's own
     * equals decides.
     */
    public boolean valueEquals(EmbeddedObjectNode embeddedObjectNode) {
        Object obj = this._value;
        if (obj == null) {
            return embeddedObjectNode._value == null;
        }
        return obj.equals(embeddedObjectNode._value);
    }

    public Object getValue() {
        return this._value;
    }

    @Override
    public JsonToken asToken() {
        return JsonToken.VALUE_EMBEDDED_OBJECT;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof EmbeddedObjectNode) {
            return valueEquals((EmbeddedObjectNode) obj);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches valueEquals: a null value hashes to 0, so nodes equal by value share a hash.
        return this._value == null ? 0 : this._value.hashCode();
    }

    @Override
    public String asText() {
        Object obj = this._value;
        // A null value gives the text "null" rather than a null String.
        return obj == null ? "null" : obj.toString();
    }

    @Override
    public byte[] binaryValue() {
        Object obj = this._value;
        // A wrapped byte array is returned as the same array reference, so changes to it show in
        // the node.
        return obj instanceof byte[] ? (byte[]) obj : super.binaryValue();
    }

    @Override
    public JsonNodeType getNodeType() {
        return JsonNodeType.POJO;
    }

    @Override
    public final void serialize(JsonGenerator jsonGenerator, SerializerProvider serializerProvider) {
        Object obj = this._value;
        if (obj == null) {
            serializerProvider.defaultSerializeNull(jsonGenerator);
        } else if (obj instanceof JsonSerializable) {
            ((JsonSerializable) obj).serialize(jsonGenerator, serializerProvider);
        } else {
            // Objects that serialize themselves write directly; anything else goes through the
            // provider's default serialization for the value.
            serializerProvider.defaultSerializeValue(obj, jsonGenerator);
        }
    }

    @Override
    public String toString() {
        Object obj = this._value;
        if (obj instanceof byte[]) {
            // Byte arrays are summarized by length only, e.g. a 16-byte array prints "(binary
            // value of 16 bytes)"; a null value prints "null" via String.valueOf.
            return String.format("(binary value of %d bytes)", Integer.valueOf(((byte[]) obj).length));
        } else if (obj instanceof RawValue) {
            return String.format("(raw value '%s')", ((RawValue) obj).toString());
        } else {
            return String.valueOf(obj);
        }
    }
}
