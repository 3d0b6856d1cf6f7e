package com.telbevik.keycustomer;

public interface PropertyDescriptor<V> extends Declaration<V> {
    /**
     * Adds const and lateinit flags on top of Declaration.
     */
    boolean isConst();

    boolean isLateinit();

    public interface PropertyAccessor extends Accessor {
    }
}
