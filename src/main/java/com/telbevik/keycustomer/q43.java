package com.telbevik.keycustomer;

public class q43 {
    /** 以指定的模式来延迟初始化给定的 {@code initializer} 函数 */
    public static final <T> o43<T> a(r43 mode, o73<? extends T> initializer) {
        w83.e(mode, "mode");
        w83.e(initializer, "initializer");
        // Each mode builds its own o43 implementation. Any other value throws t43.
        switch (mode) {
            case SYNCHRONIZED:
                return new y43<>(initializer, null, 2, null);
            case PUBLICATION:
                return new x43<>(initializer);
            case NONE:
                return new e53<>(initializer);
            default:
                throw new t43();
        }
    }

    /**
     * 以同步模式延迟初始化给定的 {@code initializer} 函数。
     */
    public static final <T> o43<T> b(o73<? extends T> initializer) {
        w83.e(initializer, "initializer");
        // Builds the same object as the SYNCHRONIZED branch of a().
        return new y43<>(initializer, null, 2, null);
    }
}
