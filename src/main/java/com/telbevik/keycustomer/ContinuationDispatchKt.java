/*
 * Resumes a Kotlin coroutine continuation with a value or an exception, chosen by an integer mode.
 * Mode 0 calls resumeWith directly, mode 1 goes through resumeCancellable, and mode 2 goes through
 * resumeDirect. Mode 3 unwraps a DispatchedContinuation and resumes its inner continuation with
 * the dispatched thread context installed. Mode 4 does nothing, and any other mode throws
 * IllegalStateException. The exception variant follows the same branches, and in mode 3 it runs
 * stack-trace recovery first. Two small predicates classify modes.
 */
package com.telbevik.keycustomer;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ContinuationDispatchKt {
    public static final <T> void resumeMode(Continuation<? super T> continuation, T value, int mode) {
        Intrinsics.checkParameterIsNotNull(continuation, "receiver$0");
        // The nesting is a switch on mode. For example, mode 4 passes every inequality, skips the
        // throw and returns without resuming anything.
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode != 3) {
                        if (mode != 4) {
                            String message = "Invalid mode " + mode;
                            throw new IllegalStateException(message.toString());
                        }
                    } else {
                        // Mode 3 requires a DispatchedContinuation; any other continuation makes
                        // this cast throw ClassCastException.
                        DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
                        CoroutineContext context = dispatched.getContext();
                        // Installs the context's thread-local state using countOrElement and keeps
                        // the previous state. The finally block restores it even if resumeWith
                        // throws.
                        Object oldValue = ThreadContextKt.updateThreadContext(context, dispatched.countOrElement);
                        try {
                            Continuation delegate = dispatched.continuation;
                            Unit unit = Unit.INSTANCE;
                            Result.Companion companion = Result.Companion;
                            delegate.resumeWith(Result.constructor_impl(value));
                        } finally {
                            ThreadContextKt.restoreThreadContext(context, oldValue);
                        }
                    }
                } else {
                    DispatchedKt.resumeDirect(continuation, value);
                }
            } else {
                DispatchedKt.resumeCancellable(continuation, value);
            }
        } else {
            Result.Companion companion = Result.Companion;
            // constructor_impl wraps the plain value as a successful Result.
            continuation.resumeWith(Result.constructor_impl(value));
        }
    }

    public static final <T> void resumeWithExceptionMode(Continuation<? super T> continuation, Throwable exception, int mode) {
        Intrinsics.checkParameterIsNotNull(continuation, "receiver$0");
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode != 3) {
                        if (mode != 4) {
                            String message = "Invalid mode " + mode;
                            throw new IllegalStateException(message.toString());
                        }
                    } else {
                        DispatchedContinuation dispatched = (DispatchedContinuation) continuation;
                        CoroutineContext context = dispatched.getContext();
                        Object oldValue = ThreadContextKt.updateThreadContext(context, dispatched.countOrElement);
                        try {
                            Continuation delegate = dispatched.continuation;
                            // Passes the exception through the coroutine library's stack-trace
                            // recovery against the delegate, then wraps the returned throwable as
                            // a failed Result.
                            Throwable recovered = StackTraceRecoveryKt.recoverStackTrace(exception, delegate);
                            Result.Companion companion = Result.Companion;
                            delegate.resumeWith(Result.constructor_impl(ResultKt.createFailure(recovered)));
                            Unit unit = Unit.INSTANCE;
                        } finally {
                            ThreadContextKt.restoreThreadContext(context, oldValue);
                        }
                    }
                } else {
                    DispatchedKt.resumeDirectWithException(continuation, exception);
                }
            } else {
                DispatchedKt.resumeCancellableWithException(continuation, exception);
            }
        } else {
            Result.Companion companion = Result.Companion;
            // createFailure turns the exception into a failed Result, so the continuation sees it
            // thrown on resumption.
            continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(exception)));
        }
    }

    /**
     * Only mode 1 counts as cancellable.
     */
    public static final boolean isCancellableMode(int i) {
        return i == 1;
    }

    /**
     * True for modes 0 and 1, false for 2, 3, 4 and anything else.
     */
    public static final boolean isAtomicOrCancellableMode(int i) {
        return i == 0 || i == 1;
    }
}
