/*
 * Extends Kotlin's KCallable with const and lateinit queries, plus a nested accessor type based on
 * KProperty.Accessor.
 */
package com.telbevik.keycustomer;

import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public interface PropertyDescriptor<V> extends KCallable<V> {
    boolean isConst();

    boolean isLateinit();

    public interface PropertyAccessor extends KProperty.Accessor {
    }
}
