/*
 * Turns the parser's current position into a tree node, choosing object, array or scalar building
 * by the current token, while the building itself (deserializeObject, deserializeArray,
 * deserializeAny, updateObject, updateArray) comes from the StdNodeDeserializer base.
 * getDeserializer hands out shared singletons by requested node class, falling back to the general
 * deserializer. The two nested deserializers accept only their own entry tokens and pass anything
 * else to the context's unexpected-token handler. Their three-argument forms update a node passed
 * in instead of creating one.
 */
package com.telbevik.keycustomer;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Container class for {@link JsonDeserializer}
 * classes used for decoding JSON Tree nodes
 */
public class JsonNodeDeserializer extends StdNodeDeserializer<JsonNode> {
    /**
     * Shared instance, returned by getDeserializer for every class other than ObjectNode and
     * JsonArrayNode.
     */
    public final static JsonNodeDeserializer INSTANCE = new JsonNodeDeserializer();

    public JsonNodeDeserializer() {
        // Passes null as the second base argument, where both nested deserializers pass
        // Boolean.TRUE.
        super(JsonNode.class, null);
    }

    public static JsonDeserializer<? extends JsonNode> getDeserializer(Class<?> nodeClass) {
        if (nodeClass == ObjectNode.class) {
            return ObjectNodeDeserializer.getInstance();
        }
        if (nodeClass == JsonArrayNode.class) {
            return ArrayNodeDeserializer.getInstance();
        }
        return JsonNodeDeserializer.INSTANCE; // includes both Array and Value nodes
    }

    @Override
    public JsonNode deserialize(JsonParser p, DeserializationContext ctxt) {
        JsonNodeFactory nodeFactory = ctxt.getNodeFactory();
        // Dispatches on the current token id: start-object and start-array go to the container
        // builders, and every other token, including a field name or a scalar, goes to
        // deserializeAny.
        switch (p.currentTokenId()) {
            case JsonTokenId.ID_START_OBJECT:
                return deserializeObject(p, ctxt, nodeFactory);
            case JsonTokenId.ID_START_ARRAY:
                return deserializeArray(p, ctxt, nodeFactory);
            default:
                return deserializeAny(p, ctxt, nodeFactory);
        }
    }

    @Override
    public JsonNode getNullValue(DeserializationContext ctxt) {
        // A null value comes back as the shared NullNode instance instead of a Java null.
        return NullNode.getInstance();
    }

    /*
    /**********************************************************
    /* Impl classes
    /**********************************************************
     */

    public final static class ObjectNodeDeserializer extends StdNodeDeserializer<ObjectNode> {
        private static final long serialVersionUID = 1L;

        public final static ObjectNodeDeserializer _instance = new ObjectNodeDeserializer();

        public ObjectNodeDeserializer() {
            super(ObjectNode.class, Boolean.TRUE);
        }

        /**
         * Returns the single shared instance; nothing here creates a fresh one per call.
         */
        public static ObjectNodeDeserializer getInstance() {
            return _instance;
        }

        @Override
        public ObjectNode deserialize(JsonParser p, DeserializationContext ctxt) {
            // Accepts three positions: at start-object it builds from the opening brace, at a
            // field name it builds from that name onward, and at end-object it returns an empty
            // node, so an input of {} positioned at its closing brace gives an empty ObjectNode.
            if (p.isObjectStart()) {
                return deserializeObject(p, ctxt, ctxt.getNodeFactory());
            }
            if (p.hasToken(JsonToken.FIELD_NAME)) {
                return deserializeObjectAtName(p, ctxt, ctxt.getNodeFactory());
            }
            if (p.hasToken(JsonToken.END_OBJECT)) { // empty, can point to this
                return ctxt.getNodeFactory().objectNode();
            }
            // Any other token, such as start-array or a scalar, goes to the context handler, and
            // its result is cast to ObjectNode.
            return (ObjectNode) ctxt.handleUnexpectedToken(ObjectNode.class, p);
        }

        @Override
        public ObjectNode deserialize(JsonParser p, DeserializationContext ctxt,
                                      ObjectNode node) {
            // Unlike the two-argument form, an end-object token is not accepted here and goes to
            // the unexpected-token handler.
            if (p.isObjectStart() || p.hasToken(JsonToken.FIELD_NAME)) {
                return (ObjectNode) updateObject(p, ctxt, node);
            }
            return (ObjectNode) ctxt.handleUnexpectedToken(ObjectNode.class, p);
        }
    }

    public final static class ArrayNodeDeserializer extends StdNodeDeserializer<JsonArrayNode> {
        private static final long serialVersionUID = 1L;

        public final static ArrayNodeDeserializer _instance = new ArrayNodeDeserializer();

        public ArrayNodeDeserializer() {
            super(JsonArrayNode.class, Boolean.TRUE);
        }

        public static ArrayNodeDeserializer getInstance() {
            return _instance;
        }

        @Override
        public JsonArrayNode deserialize(JsonParser p, DeserializationContext ctxt) {
            // Only a start-array token is accepted; there is no field-name or end-token case as
            // there is for objects.
            if (p.isArrayStart()) {
                return deserializeArray(p, ctxt, ctxt.getNodeFactory());
            }
            return (JsonArrayNode) ctxt.handleUnexpectedToken(JsonArrayNode.class, p);
        }

        @Override
        public JsonArrayNode deserialize(JsonParser p, DeserializationContext ctxt,
                                         JsonArrayNode node) {
            // Appends into the given node through updateArray, and again only at a start-array
            // token.
            if (p.isArrayStart()) {
                return (JsonArrayNode) updateArray(p, ctxt, node);
            }
            return (JsonArrayNode) ctxt.handleUnexpectedToken(JsonArrayNode.class, p);
        }
    }
}
