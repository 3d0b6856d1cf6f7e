/*
 * A SerializationFilter that adds invoke, taking an object, a property name and a value and
 * returning an Object.
 */
package com.telbevik.keycustomer;

public interface PropertyInvoker extends SerializationFilter {
    Object invoke(Object object, String name, Object value);
}
