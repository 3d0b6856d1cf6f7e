/*
 * Type serializer that reports EXTERNAL_PROPERTY inclusion and names the external property that
 * carries the type id. forProperty rebinds it to another serialized property and keeps the
 * resolver and property name.
 */
package com.telbevik.keycustomer;

/**
 * 对外部类型
 * 此处理程序将类型id作为外部属性包括在内.
 */
public class ExternalTypeSerializer extends BaseTypeSerializer
{
    /**
     * 外部属性的名称
     */
    public final  String _property;

    public ExternalTypeSerializer(TypeIdMapper idResInfo, SerializedProperty property, String prop)
    {
        super(idResInfo, property);
        _property = prop;
    }

    @Override
    public String getPropertyName() { return _property; }

    @Override
    public TypeInfoAnnotation.Inclusion getInclusionType() { return TypeInfoAnnotation.Inclusion.EXTERNAL_PROPERTY; }

    @Override
    public ExternalTypeSerializer forProperty(SerializedProperty prop)
    {
        // The same instance is returned only when prop is the identical object (reference
        // comparison); any other property gets a new serializer with the same resolver and
        // external name.
        return (property == prop) ? this : new ExternalTypeSerializer(idResolver, prop, _property);
    }
}
