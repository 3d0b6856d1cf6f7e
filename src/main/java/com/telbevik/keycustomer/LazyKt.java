/*
 * Builds kotlin Lazy holders around an initializer function. a() picks the implementation from the
 * given mode, while b() always builds the synchronized one. The initializer runs only when the
 * Lazy's value is first requested.
 */
package com.telbevik.keycustomer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class LazyKt {
    /** 以指定的模式来延迟初始化给定的 {@code initializer} 函数 */
    public static final <T> Lazy<T> a(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        // Both arguments are checked before the switch, so a null mode or initializer throws
        // before any Lazy is built.
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // Each mode builds its own Lazy implementation. Any other value throws NoWhenBranchMatchedException.
        switch (mode) {
            case SYNCHRONIZED:
                return new SynchronizedLazy<>(initializer, null, 2, null);
            case PUBLICATION:
                return new SafeLazy<>(initializer);
            case NONE:
                return new UnsafeLazy<>(initializer);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * 以同步模式延迟初始化给定的 {@code initializer} 函数。
     */
    public static final <T> Lazy<T> b(Function0<? extends T> initializer) {
        // A null initializer throws here, matching the checks in a().
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // Builds the same object as the SYNCHRONIZED branch of a().
        return new SynchronizedLazy<>(initializer, null, 2, null);
    }
}
