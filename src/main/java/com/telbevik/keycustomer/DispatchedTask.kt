package com.telbevik.keycustomer

import kotlin.coroutines.Continuation

internal abstract class DispatchedTask<in T>(@JvmField public var mode: Int) : yf3() {

    /**
     * Returns the failure cause held by [state], or null when the state is a plain value.
     */
    internal fun getCauseOrNull(state: Any?): Throwable? = (state as? gc3)?.a

    /**
     * The continuation that is resumed when this task runs.
     */
    internal abstract val delegate: Continuation<T>

    @Suppress("UNCHECKED_CAST")
    internal open fun <T> unboxState(state: Any?): T = state as T

    /**
     * Returns the state the delegate is resumed with.
     */
    internal abstract fun takeState(): Any?

    public final override fun run() {
        // Captured before the try so that q() runs exactly once: in the finally below on failure,
        // otherwise after the try.
        val taskContext = b
        try {
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.h
            val context = continuation.context
            // Only cancellable modes check the job before resuming
            val job = if (fe3.a(mode)) context[td3.d0] else null
            val state = takeState()
            // kf3.a in the finally runs with oldValue even when resumeWith throws.
            val oldValue = kf3.c(context, delegate.f)
            try {
                // An inactive job takes priority, so the continuation fails with the job's cause
                // even when the state holds a value.
                if (job != null && !job.isActive) {
                    val cause = job.s()
                    continuation.resumeWith(Result.failure(cause))
                } else {
                    val exception = getCauseOrNull(state)
                    if (exception != null) {
                        continuation.resumeWith(Result.failure(hf3.j(exception, continuation)))
                    } else {
                        continuation.resumeWith(Result.success(unboxState<T>(state)))
                    }
                }
            } finally {
                kf3.a(context, oldValue)
            }
        } catch (e: Throwable) {
            try {
                // Any throw, including one from resumeWith, is wrapped with this task's
                // description and rethrown after q().
                throw ad3("Unexpected exception running $this", e)
            } finally {
                taskContext.q()
            }
        }
        taskContext.q()
    }
}
