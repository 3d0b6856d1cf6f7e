/*
 * Kotlin function object that takes a Throwable. The generic invoke casts its argument, prints its
 * stack trace and returns Unit; a single shared instance is exposed as INSTANCE.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class StackTracePrinter extends Lambda implements Function1 {
   public static final StackTracePrinter INSTANCE = new StackTracePrinter();

   public final void invoke(Throwable $this$null) {
      $this$null.printStackTrace();
   }

   public StackTracePrinter() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      invoke((Throwable) o);
      return Unit.INSTANCE;
   }
}
