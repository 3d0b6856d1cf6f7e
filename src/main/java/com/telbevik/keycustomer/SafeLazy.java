/*
 * Lazily computes a value once from an initializer function and exposes it through Kotlin's Lazy
 * interface. _value starts as UNINITIALIZED_VALUE and is set by a compare-and-set through
 * VALUE_UPDATER. The thread whose set succeeds then drops the initializer. Concurrent first
 * callers may each run the initializer, but all of them return the single stored winner.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.InitializedLazyImpl;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeLazy<T> implements Lazy<T>, Serializable {
    public static final Companion Companion;

    public static final AtomicReferenceFieldUpdater<SafeLazy, Object> VALUE_UPDATER;

    private volatile Function0<? extends T> initializer;

    private volatile Object _value = UNINITIALIZED_VALUE.INSTANCE;

    private final Object final_ = this._value;

    public SafeLazy(Function0<? extends T> function0) {
        Intrinsics.checkNotNullParameter(function0, "initializer");
        this.initializer = function0;
    }

    private final Object writeReplace() {
        // Serialization writes an InitializedLazyImpl holding getValue(), so serializing forces
        // the initializer to run.
        return new InitializedLazyImpl<>(getValue());
    }

    @Override
    public T getValue() {
        T t = (T) _value;
        if (t != UNINITIALIZED_VALUE.INSTANCE) {
            return t;
        }
        Function0<? extends T> function0 = initializer;
        if (function0 != null) {
            T tInvoke = function0.invoke();
            if (VALUE_UPDATER.compareAndSet(this, UNINITIALIZED_VALUE.INSTANCE, tInvoke)) {
                initializer = null;
                return tInvoke;
            }
        }
        // Reached when another thread's value was stored first; this caller's own result is
        // discarded.
        return (T) _value;
    }

    public boolean isInitialized() {
        return _value != UNINITIALIZED_VALUE.INSTANCE;
    }

    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        Companion = new Companion(null);
        VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "_value");
    }
}
