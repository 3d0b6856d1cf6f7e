/*
 * Base for Jackson-style serializers whose output is a JSON string. Schema and format-visitor
 * calls report a string type, and typed serialization wraps the subclass's serialize call in a
 * type-id prefix and suffix declared as VALUE_STRING.
 */
package com.telbevik.keycustomer;
import com.fasterxml.jackson.core.JsonToken;

import java.lang.reflect.Type;

/**
 * Base class for serializers that write values as JSON Strings.
 */
public abstract class StringSerializerBase<T> extends SerializerBase<T>
{
    public StringSerializerBase(Class<T> t) {
        super(t);
    }

    @SuppressWarnings("unchecked")
    public StringSerializerBase(Class<?> t, boolean bogus) {
        // The boolean is never read; this overload only accepts a wildcard class, which is cast
        // unchecked to Class<T>.
        super((Class<T>) t);
    }

    @Override
    public void acceptJsonFormatVisitor(JsonFormatVisitor visitor, JavaType typeHint) {
        visitStringFormat(visitor, typeHint);
    }

    @Override
    public SchemaNode getSchema(SerializerProvider provider, Type typeHint)
    {
        return createSchemaNode("string", true);
    }

    @Override
    public void serializeWithType(T value, JsonGenerator g, SerializerProvider provider,
            TypeSerializer typeSer)
            {
        // Prefix, value and suffix must be written in this order, and the handle returned by
        // writeTypePrefix must be passed to writeTypeSuffix.
        WritableTypeId typeIdDef = typeSer.typeId(value, JsonToken.VALUE_STRING);
        WritableTypeId typeId = typeSer.writeTypePrefix(g, typeIdDef);
        serialize(value, g, provider);
        typeSer.writeTypeSuffix(g, typeId);
    }
}
