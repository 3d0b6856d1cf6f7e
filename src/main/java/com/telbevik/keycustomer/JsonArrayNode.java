/*
 * A mutable JSON array node that keeps its child nodes in an ordered list and writes them out
 * through a Jackson-style generator. Children are appended through the add methods, which return
 * this so calls can be chained. A null node or null text becomes an explicit null node from the
 * inherited factory helpers. Serialization, equality, hashing and toString all walk the same
 * elements list, so two array nodes compare equal when their element lists are equal in order.
 */
package com.telbevik.keycustomer;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JsonArrayNode extends ContainerNode<JsonArrayNode>
{
    /**
     * The reference is final, but the list is public and can be changed by callers; every method
     * here reads it directly.
     */
    public final List<JsonNode> elements;

    public JsonArrayNode(JsonNodeFactory nc)
    {
        super(nc);
        elements = new ArrayList<JsonNode>();
    }

    public JsonArrayNode(JsonNodeFactory nc, int capacity)
    {
        super(nc);
        elements = new ArrayList<JsonNode>(capacity);
    }

    @Override
    public boolean isArray() { return true; }

    @Override
    public JsonNodeType getNodeType() { return JsonNodeType.ARRAY; }

    @Override
    public boolean isEmpty(SerializerProvider provider) { return elements.isEmpty(); }

    @Override
    public Iterator<JsonNode> elements() { return elements.iterator(); }

    /**
     * An array has no named fields, so lookup by name always yields null.
     */
    @Override
    public JsonNode get(String fieldName) { return null; }

    @Override
    public JsonToken asToken() { return JsonToken.START_ARRAY; }

    @Override
    public void serialize(JsonGenerator g, SerializerProvider provider)
    {
        final List<JsonNode> elements = this.elements;
        final int size = elements.size();

        // The element count is passed to the generator along with the start marker.
        g.writeStartArray(size);
        for (int i = 0; i < size; ++i) {
            ((BaseJsonNode)elements.get(i)).serialize(g, provider);
        }
        g.writeEndArray();
    }

    @Override
    public void serializeWithType(JsonGenerator g, SerializerProvider provider, TypeSerializer typeSer)
    {
        // The type id is written as a prefix before the elements, the elements are serialized
        // without type info, and the suffix written with the same handle closes the wrapper.
        WritableTypeId typeIdDef = typeSer.writeTypePrefix(g, typeSer.typeId(this, JsonToken.START_ARRAY));
        for (JsonNode n : elements) {
            ((BaseJsonNode)n).serialize(g, provider);
        }
        typeSer.writeTypeSuffix(g, typeIdDef);
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        if (o instanceof JsonArrayNode) {
            return elements.equals(((JsonArrayNode) o).elements);
        }
        return false;
    }

    @Override
    public int hashCode() { return elements.hashCode(); }

    /**
     * Method for constructing a String representation of this JSON array.
     */
    @Override
    public String toString()
    {
        // Capacity guess is 16 characters per element plus 16; for example, 3 elements reserve (3
        // << 4) + 16 = 64, and the builder grows if that is too small.
        StringBuilder sb = new StringBuilder((size() << 4) + 16);
        sb.append('[');
        for (int i = 0, len = elements.size(); i < len; ++i) {
            // A comma goes only before the second and later elements, so two elements give [a,b]
            // and an empty array prints [].
            if (i > 0) {
                sb.append(',');
            }
            JsonNode n = elements.get(i);
            sb.append(n.toString());
        }
        sb.append(']');
        return sb.toString();
    }

    @Override
    public int size() { return elements.size(); }

    public JsonArrayNode addNode(JsonNode n) {
        elements.add(n);
        return this;
    }

    public JsonArrayNode addNodeOrNull(JsonNode n){
       // A null argument is replaced by the factory's null node, so this path never stores a Java
       // null in the list.
       return addNode(n==null?nullNode():n);
    }

    public JsonArrayNode addStringNode(String text) {
        // Null text becomes a JSON null node rather than a text node.
        if(text==null){
            addNullNode();
            return this;
        }
        addNode(textNode(text));
        return this;
    }

    public JsonArrayNode addNullNode() {
        addNode(nullNode());
        return this;
    }
}
