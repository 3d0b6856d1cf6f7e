/*
 * A coroutine context key that also answers for one parent key: matchesKey accepts this key or
 * parentKey, and mapElement converts an element through mapper, which must be assigned before any
 * call.
 */
package com.telbevik.keycustomer;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class KeyedElement<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public Function1<CoroutineContext.Element, E> mapper;
    public CoroutineContext.Key<?> parentKey;

    public final boolean matchesKey(CoroutineContext.Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return key == this || parentKey == key;
    }

    public final E mapElement(CoroutineContext.Element element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return mapper.invoke(element);
    }
}
