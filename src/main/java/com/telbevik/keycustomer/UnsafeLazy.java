/*
 * Kotlin Lazy that runs its initializer on the first getValue call with no locking, caches the
 * result, and returns the cached value after that.
 */
package com.telbevik.keycustomer;
import kotlin.InitializedLazyImpl;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

import java.io.Serializable;

public final class UnsafeLazy<T> implements Lazy<T>, Serializable {
    /**
     * Holds the UNINITIALIZED_VALUE sentinel until the value is computed, so a null result still
     * counts as initialized and is not recomputed.
     */
    private Object _value;
    private Function0<? extends T> initializer;

    public UnsafeLazy(Function0<? extends T> initializer) {
        this.initializer = initializer;
        this._value = UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public T getValue() {
        if (this._value == UNINITIALIZED_VALUE.INSTANCE) {
            Function0<? extends T> initializer = this.initializer;
            this._value = initializer.invoke();
            // drop the initializer once the value is computed
            this.initializer = null;
            return (T) this._value;
        } else {
            return (T) this._value;
        }
    }

    public boolean isInitialized() {
        return this._value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString() {
        // Checks isInitialized first, so printing never runs the initializer.
        return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }

    /**
     * Serializes as an InitializedLazyImpl carrying the value, computing the value first if
     * needed.
     */
    private final Object writeReplace() { return (Object)(new InitializedLazyImpl<>(this.getValue())); }
}
