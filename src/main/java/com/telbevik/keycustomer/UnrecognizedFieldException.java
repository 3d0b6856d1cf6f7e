/*
 * Exception for a JSON field that the target class does not recognise. from() builds the message
 * from the field and class names, takes the location from the parser and adds the source and field
 * to the error path.
 */
package com.telbevik.keycustomer;
import com.google.gson.JsonParser;

import java.util.Collection;

public class UnrecognizedFieldException extends PropertyBindingException {
  private static final long serialVersionUID = 1L;

  
  public UnrecognizedFieldException(JsonParser parser, String message, SourceLocation location, Class<?> referringClass, String propertyName, Collection<Object> propertyIds) {
    super(parser, message, location, referringClass, propertyName, propertyIds);
  }

  
  public static UnrecognizedFieldException from(JsonParser parser, Object source, String propertyName, Collection<Object> propertyIds) {
    // The source may be the Class itself or an instance of it. A null source throws
    // NullPointerException at getClass.
    Class<?> type = (source instanceof Class) ? (Class)source : source.getClass();
    String message = String.format("Unrecognized field \"%s\" (class %s), not marked as ignorable", new Object[] { propertyName, type.getName() });
    UnrecognizedFieldException exception = new UnrecognizedFieldException(parser, message, parser.getCurrentLocation(), type, propertyName, propertyIds);
    // Adds the source and field name as a path entry, so the error shows where the unknown field
    // appeared.
    exception.prependPath(source, propertyName);
    return exception;
  }
  
  @Deprecated
  public UnrecognizedFieldException(String message, SourceLocation location, Class<?> referringClass, String propertyName, Collection<Object> propertyIds) {
    super(message, location, referringClass, propertyName, propertyIds);
  }
}
