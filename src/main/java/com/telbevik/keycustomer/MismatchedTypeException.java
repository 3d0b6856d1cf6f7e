/*
 * Signals input whose type did not match the expected one, and keeps the expected raw class in
 * _targetType. The factories and constructors accept either a Class or a JavaType, and a JavaType
 * is reduced to its raw class through ClassUtil.rawClass. The constructor that takes a
 * JsonLocation leaves _targetType null.
 */
package com.telbevik.keycustomer;
import com.google.gson.JsonParser;

public class MismatchedTypeException extends JsonMappingException {

    public Class<?> _targetType;

    @Deprecated
    public static MismatchedTypeException from(JsonParser p, String msg)
    {
        // The cast picks the Class overload, so a null target is not ambiguous between the two
        // from methods.
        return from(p, (Class<?>) null, msg);
    }

    public static MismatchedTypeException from(JsonParser p, Class<?> targetType, String message) {
        return new MismatchedTypeException(p, message, targetType);
    }

    public static MismatchedTypeException from(JsonParser p, JavaType targetType, String message) {
        return new MismatchedTypeException(p, message, targetType);
    }

    public MismatchedTypeException(JsonParser p, String message, Class<?> targetType)
    {
        super(p, message);
        _targetType = targetType;
    }

    public MismatchedTypeException(JsonParser p, String message, JavaType targetType)
    {
        super(p, message);
        _targetType = ClassUtil.rawClass(targetType);
    }

    public MismatchedTypeException(JsonParser p, String message, JsonLocation location) {
        super(p, message, location);
    }

    public MismatchedTypeException(JsonParser p, String message) {
        // Casting null to JavaType selects the JavaType constructor rather than the Class one.
        this(p, message, (JavaType)null);
    }

    public Class<?> getTargetType() { return _targetType; }

    public MismatchedTypeException setTargetType(JavaType t) {
        // Unlike the constructor, this calls t.getRawClass() directly, so t must not be null.
        _targetType = t.getRawClass();
        return this;
    }

}
