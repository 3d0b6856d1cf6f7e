package com.telbevik.keycustomer;

/**
 * Base for values that carry an object together with an offset and a count.
 */
public abstract class TypedValue2 implements TypedValue {
    /**
     * Builds a TypedValueImpl from the three arguments.
     */
    public static TypedValue of(java.lang.Object value, long offset, int count) {
        return new TypedValueImpl(value, offset, count);
    }

    @Override
    public abstract java.lang.Object getValue();

    @Override
    public abstract int getCount();

    @Override
    public abstract long getOffset();

}
