/*
 * Helpers for Kotlin Result values: failure wraps a throwable into a failed result, and
 * throwOnFailure rethrows the stored exception, checked or not.
 */
package com.telbevik.keycustomer;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class ResultKt {
    public static final Object failure(Throwable exception) {
        Intrinsics.checkParameterIsNotNull(exception, "exception");
        return new Result.Failure(exception);
    }

    public static final void throwOnFailure(Object obj) {
        if (obj instanceof Result.Failure) {
            // sneakyThrow never returns; the throw keyword only marks this branch as ending. Any
            // non-failure value passes through silently.
            throw sneakyThrow(((Result.Failure) obj).exception);
        }
    }

    // rethrows any Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
