/*
 * Supplies a field's current value on a given object through reflection. Each getValue call first
 * makes the field accessible, then reads it from target.
 */
package com.telbevik.keycustomer;

import java.lang.reflect.Field;

/**
 * Reads the value of a field through reflection.
 */
public final class ReflectiveFieldValue implements ValueProvider
{
    public final Object target;

    public final Class<?> targetClass;

    public final Field field;

    public ReflectiveFieldValue(Object target, Class<?> targetClass, Field field) {
        this.target = target;
        this.targetClass = targetClass;
        this.field = field;
    }

    @Override
    public void makeAccessible() {
        field.setAccessible(true);
    }

    @Override
    public Object getValue() {
        try {
            makeAccessible();
            return field.get(target);
        } catch (IllegalAccessException e) {
            // Access failures surface as ReflectionException; targetClass is used only to name the
            // class in this message.
            throw new ReflectionException("could not get value for field " + field.getName()
                    + " of class " + targetClass.getName());
        }
    }
}
