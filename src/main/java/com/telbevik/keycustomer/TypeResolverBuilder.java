package com.telbevik.keycustomer;

import java.util.Collection;

/**
 * Builder for type resolvers. Configuration methods return the builder,
 * allowing use of fluent style.
 */
public interface TypeResolverBuilder<T extends TypeResolverBuilder<T>>
{
    /*
    /**********************************************************
    /* Configuration
    /**********************************************************
     */

    public Class<?> getDefaultImpl();

    /*
    /**********************************************************
    /* Builder methods
    /**********************************************************
     */

    /**
     * Method called to create the type deserializer to use.
     *
     * @param config Deserialization configuration in use
     * @param baseType Base Java type of value that will need Type ID information
     * @param subtypes Defined sub types for current context
     */
    public TypeDeserializer buildTypeDeserializer(DeserializationConfig config,
            JavaType baseType, Collection<NamedType> subtypes);

    /**
     * Method called to create the type serializer to use.
     */
    public TypeSerializer buildTypeSerializer(SerializationConfig config,
            JavaType baseType, Collection<NamedType> subtypes);
    
    /*
    /**********************************************************
    /* Type id accessors
    /**********************************************************
     */
    
    /**
     * Method called to initialize the builder.
     * 
     * @param idType Kind of type id to use
     * @param idRes Resolver for type ids (if any)
     */
    public T init(JsonTypeInfo.Id idType, TypeIdResolver idRes);
    
    /**
     * Method called to specify how type metadata is included.
     */
    public T inclusion(JsonTypeInfo.As includeAs);
    
    /**
     * Method called to set the name of property used for including type metadata.
     */
    public T typeProperty(String propName);
    
    /**
     * Method called to change default implementation class to use.
     */
    public T defaultImpl(Class<?> defaultImpl);
    
    /**
     * Method called to change the visibility of type ids.
     */
    public T typeIdVisibility(boolean isVisible);
}
