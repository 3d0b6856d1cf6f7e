/*
 * Declares one factory method that builds a contextual handler from a bean property reference and
 * its property info.
 */
package com.telbevik.keycustomer;

public interface ContextualFactory
{
    ContextualHandler<?> createContextual(BeanPropertyRef beanPropertyRef, PropertyInfo property);
}
