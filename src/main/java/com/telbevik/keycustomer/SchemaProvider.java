/*
 * Returns a class's MessageSchema2 and reports whether a class is supported.
 */
package com.telbevik.keycustomer;

public interface SchemaProvider {
    MessageSchema2 getSchema(Class<?> cls);

    boolean isSupported(Class<?> cls);
}
