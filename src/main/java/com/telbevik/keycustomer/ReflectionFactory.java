/*
 * Factory contract for reflective helpers: constructor, method and field accessors, per-type
 * instantiators, and class lookup from a name string.
 */
package com.telbevik.keycustomer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public interface ReflectionFactory {


    <T> ConstructorAccessor<T> newConstructorAccessor(Class<T> type, Constructor<T> constructor);

    Invoker newMethodAccessor(Object target, Class<?> declaringClass, Method method);

    <T>ClassAccessor<T> newInstantiator(Class<T> type);

    ClassAccessor<? extends Object> findClass(String type);

    ValueProvider newFieldAccessor(Object target, Class<?> declaringClass, Field field);
}
