/*
 * Kotlin continuation with extra callbacks: one registers an error handler, one delivers a result
 * with a dispatcher.
 */
package com.telbevik.keycustomer;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface ResultCallback5<T> extends Continuation<T> {

    void onError(Function1<? super Throwable, Unit> handler);

    void onResult(CoroutineDispatcher scope, T data);
}
