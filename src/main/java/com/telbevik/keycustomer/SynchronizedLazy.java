/*
 * Thread-safe lazy value. The first getValue call runs the supplied initializer once under a lock,
 * stores the result in a volatile field and drops the initializer; later calls read the field
 * without locking. The lock is the object the caller supplies or, if that is null, the instance
 * itself. On serialization the instance is replaced by an already-initialized holder, which forces
 * initialization first.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.InitializedLazyImpl;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;

import java.io.Serializable;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    /**
     * Holds the UNINITIALIZED_VALUE sentinel until the initializer has run. It is volatile so the
     * lock-free fast path sees a fully published value.
     */
    private volatile Object _value;
    private Function0<? extends T> initializer;
    private final Object lock;

    public SynchronizedLazy(Function0<? extends T> initializer, Object lock) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this._value = UNINITIALIZED_VALUE.INSTANCE;
        this.initializer = initializer;
        this.lock = lock == null ? this : lock;
    }

    private final Object writeReplace() {
        return new InitializedLazyImpl(getValue());
    }

    @Override
    public T getValue() {
        T value;
        T currentValue = (T) this._value;
        UNINITIALIZED_VALUE uninitializedValue = UNINITIALIZED_VALUE.INSTANCE;
        if (currentValue != uninitializedValue) {
            return currentValue;
        }
        // Double-checked: the initializer runs once under the lock and is then released
        synchronized (this.lock) {
            value = (T) this._value;
            if (value == uninitializedValue) {
                Function0<? extends T> initializer = this.initializer;
                Intrinsics.checkNotNull(initializer);
                value = initializer.invoke();
                this._value = value;
                // Releasing the initializer lets anything it captured be garbage-collected.
                this.initializer = null;
            }
        }
        return value;
    }

    public boolean isInitialized() {
        return this._value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString() {
        if (isInitialized()) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    public SynchronizedLazy(Function0 initializer, Object lock, int mask, DefaultConstructorMarker marker) {
        // When bit 2 of mask is set, a null lock is passed, so the instance locks on itself.
        this(initializer, (mask & 2) != 0 ? null : lock);
    }
}
