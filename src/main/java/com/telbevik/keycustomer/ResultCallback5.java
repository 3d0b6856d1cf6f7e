package com.telbevik.keycustomer;

/**
 * Continuation that also takes an error handler and dispatched results.
 */
public interface ResultCallback5<T> extends Continuation<T> {

    void onError(Function1<? super Throwable, Unit> handler);

    void onResult(CoroutineDispatcher scope, T data);
}
