/*
 * Wraps an array in an ArrayIterator after a non-null check, so a null array fails before any
 * iterator is built.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class ArrayIterators {
    public static final <T> Iterator<T> iterator(T[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new ArrayIterator<>(array);
    }
}
