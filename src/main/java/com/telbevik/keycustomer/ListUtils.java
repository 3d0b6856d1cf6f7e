/*
 * Small array and list helpers.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ListUtils {
    /**
     * Returns the same array only for varargs whose runtime type is exactly Object[]; otherwise it
     * copies, so a String[] becomes a new Object[] that accepts any element.
     */
    public static final <T> Object[] copyToArrayOfAny(T[] $this$copyToArrayOfAny, boolean isVarargs) {
        return (isVarargs && Intrinsics.areEqual($this$copyToArrayOfAny.getClass(), Object[].class)) ? $this$copyToArrayOfAny : Arrays.copyOf($this$copyToArrayOfAny, $this$copyToArrayOfAny.length, Object[].class);
    }

    public static final <T> List<T> singletonList(T $this$singletonList) {
        return Collections.singletonList($this$singletonList);
    }
}
