package com.telbevik.keycustomer

/**
 * Persistent context for the coroutine. It is an indexed set of [Element] instances.
 * An indexed set is a mix between a set and a map.
 * Every element in this set has a unique [Key].
 */
public interface CoroutineContext {
    /**
     * Returns the element with the given [key] from this context or `null`.
     */
    public operator fun <E : Element> get(key: Key<E>): E?

    /**
     * Accumulates entries of this context starting with [initial] value and applying [operation]
     * from left to right to current accumulator value and each element of this context.
     */
    public fun <R> fold(initial: R, operation: BiCallback<R, Element, R>): R

    /**
     * Returns a context containing elements from this context and elements from  other [context].
     * The elements from this context with the same key as in the [context] are removed.
     * An interceptor element is always moved to the end of the result.
     */
    public operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext) this else
            context.fold(this, object : BiCallback<CoroutineContext, Element, CoroutineContext> {
                // Each element of the added context replaces any element with the same key already
                // in the accumulator.
                override fun invoke(acc: CoroutineContext, element: Element): CoroutineContext {
                    val removed = acc.minusKey(element.key)
                    // If removing the key empties the accumulator, the element alone is the new
                    // context.
                    return if (removed === EmptyContext) element else {
                        // The interceptor is kept last. For example, with acc = (A, I) and B
                        // added, the result is ((A, B), I).
                        val interceptor = removed[ContinuationInterceptor.Key]
                        if (interceptor == null) CombinedContext(removed, element) else {
                            val left = removed.minusKey(ContinuationInterceptor.Key)
                            if (left === EmptyContext) CombinedContext(element, interceptor) else
                                CombinedContext(CombinedContext(left, element), interceptor)
                        }
                    }
                }
            })

    /**
     * Returns a context containing elements from this context, but without an element with
     * the specified [key].
     */
    public fun minusKey(key: Key<*>): CoroutineContext

    /**
     * Key for the elements of [CoroutineContext]. [E] is a type of element with this key.
     */
    public interface Key<E : Element>

    /**
     * An element of the [CoroutineContext]. An element of the coroutine context is a singleton
     * context by itself.
     */
    public interface Element : CoroutineContext {
        /**
         * A key of this coroutine context element.
         */
        public val key: Key<*>

        /**
         * An element is a one-entry context, so it matches only its own key.
         */
        public override operator fun <E : Element> get(key: Key<E>): E? =
            @Suppress("UNCHECKED_CAST")
            if (this.key == key) this as E else null

        public override fun <R> fold(initial: R, operation: BiCallback<R, Element, R>): R =
            operation.invoke(initial, this)

        /**
         * Removing an element's own key leaves EmptyContext.
         */
        public override fun minusKey(key: Key<*>): CoroutineContext =
            if (this.key == key) EmptyContext else this
    }
}
