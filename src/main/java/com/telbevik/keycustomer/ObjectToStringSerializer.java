/*
 * Serializer that writes any value as the JSON string returned by its toString, and describes
 * itself as string-typed to format visitors and schema requests.
 */
package com.telbevik.keycustomer;
import com.fasterxml.jackson.core.JsonToken;

import java.lang.reflect.Type;

/**
 * 序列化器，根据值的 toString 方法序列化为字符串
 */
public class ObjectToStringSerializer<T> extends StdSerializer<T> {

    public ObjectToStringSerializer(Class<?> raw) {
        super(raw, false);
    }

    @Override
    public void acceptJsonFormatVisitor(JsonFormatVisitorWrapper visitor, JavaType javaType) {
        visitStringFormat(visitor, javaType);
    }

    @Override
    public JsonNode
    getSchema(SerializerProvider provider, Type typeHint) {
        return createSchemaNode("string", true);
    }

    @Override
    public void serialize(T value, JsonGenerator jsonGenerator, SerializerProvider provider) {
        // The value must be non-null, since toString is called on it directly.
        jsonGenerator.writeString(value.toString());
    }

    @Override
    public void serializeWithType(T value, JsonGenerator gen, SerializerProvider provider,
            TypeSerializer typeSer) {
        // When type information is written, the plain string sits between the type serializer's
        // prefix and suffix, and the embedded-object token is used for the type id.
        WritableTypeId typeIdDef = typeSer.writeTypePrefix(gen, typeSer.typeId(value, JsonToken.VALUE_EMBEDDED_OBJECT));
        serialize(value, gen, provider);
        typeSer.writeTypeSuffix(gen, typeIdDef);
    }
}
