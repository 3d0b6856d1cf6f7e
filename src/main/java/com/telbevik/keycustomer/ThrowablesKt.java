/*
 * Adds exception as suppressed on the receiver through the Kotlin platform implementation, and
 * skips the call when both are the same object, since Throwable.addSuppressed rejects
 * self-suppression.
 */
package com.telbevik.keycustomer;

import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.internal.Intrinsics;

public class ThrowablesKt {

	public static final void addSuppressed(Throwable $this$addSuppressed, Throwable exception) {
		Intrinsics.checkNotNullParameter($this$addSuppressed, "$this$addSuppressed");
		Intrinsics.checkNotNullParameter(exception, "exception");
		if ($this$addSuppressed != exception) {
			PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed($this$addSuppressed, exception);
		}

	}
}
