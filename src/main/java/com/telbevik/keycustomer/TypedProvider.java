/*
 * Pairs an fh3 scope with a required Class; create() and invoke() each build a new object from
 * that same pair, so every call yields a fresh instance. A null type is rejected with
 * IllegalArgumentException in the constructor.
 */
package com.telbevik.keycustomer;

public final class TypedProvider<T> implements ProviderFactory<T> {
    public final fh3 scope;
    public final Class<T> type;

    @Override
    public sh3<T> create() {
        return new ph3<>(this.scope, this.type);
    }

    @Override
    public wg3<T> invoke() {
        return new sg3<>(this.scope, this.type);
    }

    public TypedProvider(fh3 scope, Class<T> type) {
        super();
        this.scope = scope;
        if (type == null) {
            throw new IllegalArgumentException("clazz cannot be null");
        } else {
            this.type = type;
        }
    }
}
