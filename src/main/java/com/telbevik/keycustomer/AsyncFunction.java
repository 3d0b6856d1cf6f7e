/*
 * Declares a single-method function from an input to a ListenableFuture of the output.
 */
package com.telbevik.keycustomer;

import com.google.common.util.concurrent.ListenableFuture;

@FunctionalInterface
public interface AsyncFunction<I, O> {
    ListenableFuture<O> apply(I input);
}
