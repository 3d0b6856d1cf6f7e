package com.telbevik.keycustomer;
import com.google.gson.JsonParser;

/**
 * Exception that indicates a structural problem of input being parsed:
 * use of an invalid type identifier for the given base type.
 */
public class InvalidTypeIdError
        extends MismatchedTypeException {
    private static final long serialVersionUID = 1L;

    public final JavaType _baseType;

    public final String _typeId;

    /**
     * The caller builds the message; base type and rejected id are kept so handlers can inspect
     * them later.
     */
    public InvalidTypeIdError(JsonParser p, String msg, JavaType baseType, String typeId) {
        super(p, msg);
        _baseType = baseType;
        _typeId = typeId;
    }

    public static InvalidTypeIdError from(JsonParser p, String msg, JavaType baseType, String typeId) {
        return new InvalidTypeIdError(p, msg, baseType, typeId);
    }

    public JavaType getBaseType() {
        return _baseType;
    }

    public String getTypeId() {
        return _typeId;
    }
}
