/*
 * Builds the error raised when binding meets an ignored field. The static from factory takes a
 * Class or an instance and resolves it to a Class. It formats a message naming the property and
 * class, and records the parser's current location. It then prepends the owner and property to the
 * exception's path before returning it.
 */
package com.telbevik.keycustomer;

import java.util.Collection;

/**
 * Exception thrown when an ignored field is encountered and the
 * mapper is configured not to allow this.
 */
public class IgnoredFieldException extends FieldBindingException {
    private static final long serialVersionUID = 1L;

    /**
     * Deprecated form with no parser; the other constructor also passes the parser up to
     * FieldBindingException.
     */
    @Deprecated
    public IgnoredFieldException(String msg, SourceLocation loc,
            Class<?> refFrom, String refFieldName, Collection<Object> ignoredProps)
    {
        super(msg, loc, refFrom, refFieldName, ignoredProps);
    }
    
    public IgnoredFieldException(SourceParser parser, String msg, SourceLocation loc,
            Class<?> refFrom, String refFieldName, Collection<Object> ignoredProps)
    {
        super(parser, msg, loc, refFrom, refFieldName, ignoredProps);
    }
    
    public static IgnoredFieldException from(SourceParser parser, Object fromObjectOrClass,
            String propertyName, Collection<Object> ignoredProps) {
        
        Class<?> ref;
        
        // A Class argument is used as is; any other value contributes its runtime class, so a null
        // argument throws NullPointerException at getClass.
        if (fromObjectOrClass instanceof Class<?>) {
            ref = ((Class<?>) fromObjectOrClass);
        } else {
            ref = fromObjectOrClass.getClass();
        }
        String message = String.format("Ignored field \"%s\" (class %s) encountered; mapper configured not to allow this",
                propertyName, ref.getName());
        IgnoredFieldException e = new IgnoredFieldException(parser, message,
                parser.getCurrentLocation(), ref, propertyName, ignoredProps);
        // The path entry keeps the caller's original object or class, not the resolved ref.
        e.prependPath(fromObjectOrClass, propertyName);

        return e;
    }
}
