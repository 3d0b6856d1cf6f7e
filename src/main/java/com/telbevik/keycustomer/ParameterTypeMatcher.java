/*
 * Compares argument classes against fixed parameter classes, treats primitives and their wrappers
 * as interchangeable, and grades the result as PERFECT, MATCH or DONT_MATCH. match checks the
 * lengths first, then tests exact equality at every position through isEqualType, then
 * assignability through isAssignable. The static wrapperTypes table, filled in the static block,
 * maps eight primitives to their wrappers. It is looked up whenever exactly one side of a pair is
 * primitive.
 */
package com.telbevik.keycustomer;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 反射参数解析
 */
public final class ParameterTypeMatcher {
    public static Map<Class<?>, Class<?>> wrapperTypes = new HashMap<>();
    public final Class<?>[] baseClasses;


    static {
        wrapperTypes.put(boolean.class, Boolean.class);
        wrapperTypes.put(byte.class, Byte.class);
        wrapperTypes.put(char.class, Character.class);
        wrapperTypes.put(short.class, Short.class);
        wrapperTypes.put(int.class, Integer.class);
        wrapperTypes.put(long.class, Long.class);
        wrapperTypes.put(float.class, Float.class);
        wrapperTypes.put(double.class, Double.class);
    }

    public final boolean isAssignable(Class<?> classA, Class<?> classB) {
        // XOR is true only when exactly one side is primitive; plain isAssignableFrom returns
        // false across boxing, for example Integer.class.isAssignableFrom(int.class).
        if (classA.isPrimitive() ^ classB.isPrimitive()) {
            /**
             * one is primitive, the other is class
             * Boolean.class.isAssignableFrom(boolean.class) return false?
             * check whether one of them is primitive type.
             */
            if (classA.isPrimitive()) {
                // e.g classA = boolean.class, class B = Boolean.class
                return wrapperTypes.get(classA)
                        .isAssignableFrom(classB);
            } else {
                // Example: classA = Number.class and classB = int.class gives
                // Number.class.isAssignableFrom(Integer.class), which is true.
                return classA
                        .isAssignableFrom(wrapperTypes.get(classB));
            }
        } else {
            // When both sides are primitive, isAssignableFrom is true only for the same type, so
            // int against long fails and no widening applies.
            return classA.isAssignableFrom(classB);
        }
    }

    public final boolean isEqualType(Class<?> classA, Class<?> classB) {
        if (classA.isPrimitive() ^ classB.isPrimitive()) {
            /**
             * one is primitive, the other is class
             * check whether one of them is primitive type.
             */
            if (classA.isPrimitive()) {
                // e.g classA = boolean.class, class B = Boolean.class
                return wrapperTypes.get(classA)
                        .equals(classB);
            } else {
                return wrapperTypes.get(classB)
                        .equals(classA);
            }
        } else {
            return classA.equals(classB);
        }
    }

    /**
     * The argument order is the reverse of matchesExact: here the given class must accept the base
     * class. Callers must ensure the lengths are equal, as match does.
     */
    public final boolean matchesAssignable(Class<?>[] classArray) {
        for (int i = 0; i < baseClasses.length; i++) {
            if (!isAssignable(classArray[i], baseClasses[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Equality is symmetric, so the argument order does not matter here; int and Integer count as
     * equal.
     */
    public final boolean matchesExact(Class<?>[] classArray) {
        for (int i = 0; i < baseClasses.length; i++) {
            if (!isEqualType(baseClasses[i], classArray[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Calling with no arguments gives an empty array, which only matches an empty argument list.
     */
    public ParameterTypeMatcher(Class<?>... baseClasses) {
        super();
        if (baseClasses == null) {
            throw new IllegalArgumentException(
                    "argument baseClasses cannot be null.");
        }
        this.baseClasses = baseClasses;
    }


    public PasswordMatchResult match(Class<?>... classes) {
        if (classes == null) {
            throw new IllegalArgumentException(
                    "argument classes cannot be null.");
        }
        // The length check comes first and also keeps the loops in bounds. Example: base (int,
        // String) against (Integer, String) is PERFECT, against (Object, Object) is MATCH, and
        // empty against empty is PERFECT.
        if (this.baseClasses.length != classes.length) {
            return PasswordMatchResult.DONT_MATCH;
        } else if (matchesExact(classes)) {
            return PasswordMatchResult.PERFECT;
        } else if (matchesAssignable(classes)) {
            return PasswordMatchResult.MATCH;
        } else {
            return PasswordMatchResult.DONT_MATCH;
        }
    }
}
