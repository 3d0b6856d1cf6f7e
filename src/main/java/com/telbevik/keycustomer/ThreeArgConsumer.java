/*
 * Generic class whose accept method, as written, throws a NullPointerException on every call,
 * since throwing null raises one.
 */
package com.telbevik.keycustomer;

public class ThreeArgConsumer<C, T, A> implements Cloneable {
    public void accept(T t, int index, A a) {
        throw null;
    }
}
