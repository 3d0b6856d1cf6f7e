/*
 * Value key that identifies a method or constructor by its name plus its exact parameter types,
 * for use in hash-based lookups.
 */
package com.telbevik.keycustomer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class MethodSignature
{
    public final static Class<?>[] NO_PARAM_TYPES = new Class[0];

    public final String name;

    public final Class<?>[] parameterTypes;

    /*
    /**********************************************************
    /* Life-cycle
    /**********************************************************
     */

    public MethodSignature(Method m) {
        this(m.getName(), m.getParameterTypes());
    }

    public MethodSignature(Constructor<?> m) {
        // All constructors share the empty name, so two constructors differ only by their
        // parameter types.
        this("", m.getParameterTypes());
    }

    public MethodSignature(String name, Class<?>[] paramTypes)
    {
        this.name = name;
        // A null array becomes the shared empty array, so the length checks in the other methods
        // never meet null.
        this.parameterTypes = (paramTypes != null) ? paramTypes : NO_PARAM_TYPES;
    }

    /*
    /**********************************************************
    /* API
    /**********************************************************
     */

    public int getParameterCount() {
        return parameterTypes.length;
    }

    public String getName() { return name; }

    /*
    /**********************************************************
    /* Standard methods
    /**********************************************************
     */

    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        if (o.getClass() != MethodSignature.class) return false;
        MethodSignature other = (MethodSignature) o;
        if (!name.equals(other.name)) return false;
        Class<?>[] otherP = other.parameterTypes;
        int len = parameterTypes.length;
        if (otherP.length != len) return false;
        for (int i = 0; i < len; ++i) {
            // Class objects are compared by identity and by position, so foo(int, String) and
            // foo(String, int) are not equal.
            if (otherP[i] != parameterTypes[i]) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash uses only the name and the arity, which keeps it consistent with equals; two
        // one-parameter foo overloads share a hash and are told apart by equals.
        return name.hashCode() + parameterTypes.length;
    }

    @Override
    public String toString() {
        // Shows only the arity, for example foo(2-args), not the types.
        return name+"("+parameterTypes.length+"-args)";
    }
}
