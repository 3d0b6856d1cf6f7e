/*
 * Mismatched-type exception that also carries the offending value. from() and the ParserContext
 * constructor hand the target type to the parent constructor. The two deprecated constructors pass
 * a null context instead and assign _targetType themselves after the super call.
 */
package com.telbevik.keycustomer;

/**
 * 无效值异常类
 */
public class InvalidValueException extends MismatchedTypeException {
    private static final long serialVersionUID = 1L;

    public final Object _value;

    @Deprecated
    public InvalidValueException(String message, Object value, Class<?> targetType) {
        super(null, message);
        _value = value;
        _targetType = targetType;
    }

    public static InvalidValueException from(ParserContext p, String msg,
                                             Object value, Class<?> targetType) {
        return new InvalidValueException(p, msg, value, targetType);
    }

    /**
     * Accessor for the value incompatibility for which exception was thrown.
     */
    public Object getValue() {
        return _value;
    }


    @Deprecated
    public InvalidValueException(String message, SourceLocation loc,
                                 Object value, Class<?> targetType) {
        super(null, message, loc);
        _value = value;
        _targetType = targetType;
    }

    public InvalidValueException(ParserContext p, String message,
                                 Object value, Class<?> targetType) {
        // Unlike the deprecated forms, targetType goes to the parent constructor instead of being
        // assigned in this class.
        super(p, message, targetType);
        _value = value;
    }
}
