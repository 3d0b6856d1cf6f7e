/*
 * Coroutine context holding no elements: lookups find nothing, folding returns the initial value
 * unchanged, adding returns the other context, and removing a key returns this same object.
 */
package com.telbevik.keycustomer;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContext, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();
    private static final long serialVersionUID = 0;

    /**
     * Deserialization returns the single INSTANCE, so a read-back copy is still the same object.
     */
    private final Object readResolve() {
        return INSTANCE;
    }

    @Override // com.telbevik.keycustomer.CoroutineContext
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Nothing is ever stored, so every key yields null.
        return null;
    }

    @Override // com.telbevik.keycustomer.CoroutineContext
    public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        Intrinsics.checkNotNullParameter(function2, "operation");
        return r;
    }

    @Override // com.telbevik.keycustomer.CoroutineContext
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        // Empty is the identity for plus, so the other context is returned as is, with nothing
        // merged.
        return coroutineContext;
    }

    @Override // com.telbevik.keycustomer.CoroutineContext
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public int hashCode() {
        // Constant hash; equality stays Object identity, which holds because readResolve keeps a
        // single instance.
        return 0;
    }

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
