/*
 * Type handler that reports EXTERNAL_PROPERTY inclusion and external id use. forProperty returns
 * itself when given the very property it is already bound to, compared by reference; otherwise it
 * returns a copy bound to the new property through the copying constructor.
 */
package com.telbevik.keycustomer;

public class ExternalTypeHandler extends TypeHandlerBase
{
    private static final long serialVersionUID = 1L;

    public ExternalTypeHandler(JavaType bt, IdResolver idRes,
                                  String n, boolean maybeInt, JavaType defImpl)
    {
        super(bt, idRes, n, maybeInt, defImpl);
    }

    @Override
    public TypeHandler forProperty(PropertyInfo prop)
    {
        if (prop == _property) {
            return this;
        }
        return new ExternalTypeHandler(this, prop);
    }

    @Override
    public TypeInfo.Inclusion getTypeInclusion() { return TypeInfo.Inclusion.EXTERNAL_PROPERTY; }

    public ExternalTypeHandler(ExternalTypeHandler src, PropertyInfo prop) {
        super(src, prop);
    }

    @Override
    public boolean _usesExternalId() { return true; }
}
