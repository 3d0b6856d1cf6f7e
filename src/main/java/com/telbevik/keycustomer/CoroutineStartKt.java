/*
 * Runs a suspending function at once on the caller's thread and reports the outcome to a
 * completion continuation. Both variants install the completion's coroutine context around the
 * call and restore it afterwards. They then route the outcome: a thrown exception becomes a failed
 * result, and a returned value becomes a successful result. The suspended marker means the
 * function will resume the completion itself later.
 */
package com.telbevik.keycustomer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class CoroutineStartKt {

    /**
     * Coroutine builder function that starts a new coroutine with a receiver of a suspending function type.
     */
    public static final <T> void startCoroutine(Function1<? super Continuation<? super T>, ? extends Object> receiver, Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter(receiver, "receiver$0");
        Intrinsics.checkNotNullParameter(completion, "completion");
        CoroutineSupportKt.checkCompletion(completion);

        Object result;
        try {
            CoroutineContext context = completion.getContext();
            // The previous thread context value is kept so the finally block can restore it even
            // if the function throws.
            Object oldMcValue = ThreadContextKt.updateThreadContext(context, null);

            try {
                // Confirms the receiver really is a one-argument function before the raw cast.
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(receiver, 1);
                result = ((Function1) receiver).invoke(completion);
            } finally {
                ThreadContextKt.restoreThreadContext(context, oldMcValue);
            }
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            // Exceptions from the function or from context setup are delivered as a failed result
            // instead of being rethrown; the return keeps the code below from resuming the
            // completion a second time.
            completion.resumeWith(Result.constructor_impl(ResultKt.createFailure(e)));
            return;
        }

        // Only an immediate result is delivered here; when the function suspended, it resumes the
        // completion on its own, so it is not resumed here.
        if (result != CoroutineIntrinsicsKt.getCoroutineSuspended()) {
            Result.Companion companion = Result.Companion;
            completion.resumeWith(Result.constructor_impl(result));
        }
    }

    /**
     * Two-argument form with the same context handling and result routing; value becomes the
     * function's first argument and the completion its second.
     */
    public static final <R, T> void startCoroutineWith(BiCallback<? super R, ? super Continuation<? super T>, ? extends Object> receiver, R value, Continuation<? super T> completion) {
        Intrinsics.checkNotNullParameter(receiver, "receiver$0");
        Intrinsics.checkNotNullParameter(completion, "completion");
        CoroutineSupportKt.checkCompletion(completion);

        Object result;
        try {
            CoroutineContext context = completion.getContext();
            Object oldMcValue = ThreadContextKt.updateThreadContext(context, null);

            try {
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(receiver, 2);
                result = ((BiCallback) receiver).invoke(value, completion);
            } finally {
                ThreadContextKt.restoreThreadContext(context, oldMcValue);
            }
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            completion.resumeWith(Result.constructor_impl(ResultKt.createFailure(e)));
            return;
        }

        if (result != CoroutineIntrinsicsKt.getCoroutineSuspended()) {
            Result.Companion companion = Result.Companion;
            completion.resumeWith(Result.constructor_impl(result));
        }
    }
}
