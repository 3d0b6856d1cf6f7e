/*
 * Abstract factory contract for building key, value and type-id serializers from a configuration
 * and a value type. Its with-methods return a factory extended by extra serializer lookups or a
 * serializer modifier.
 */
package com.telbevik.keycustomer;

public abstract class SerializerFactory {

    public abstract ObjectSerializer<Object> createKeySerializer(SerializeConfig config, ValueType keyType,
                                                    ObjectSerializer<Object> defaultImpl);

    public abstract ObjectSerializer<Object> createSerializer(SerializerContext ctxt, ValueType type);

    public abstract TypeIdSerializer createTypeSerializer(SerializeConfig config, ValueType baseType);

    public abstract SerializerFactory withAdditionalKeySerializers(SerializerLookup additionalKeySerializers);

    public abstract SerializerFactory withAdditionalSerializers(SerializerLookup additionalSerializers);

    public abstract SerializerFactory withSerializerModifier(SerializerModifier modifier);
}
