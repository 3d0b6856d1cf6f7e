package com.telbevik.keycustomer;
import kotlin.jvm.internal.Intrinsics;

public class ThrowablesKt {

	public static final void addSuppressed(Throwable $this$addSuppressed, Throwable exception) {
		Intrinsics.e($this$addSuppressed, "$this$addSuppressed");
		Intrinsics.e(exception, "exception");
		// Throwable.addSuppressed throws IllegalArgumentException when asked to suppress itself,
		// so that case is skipped.
		if ($this$addSuppressed != exception) {
			Platform.INSTANCE.addSuppressed($this$addSuppressed, exception);
		}

	}
}
