/*
 * Runs a callback with a given Context on the main thread: directly when the caller is already on
 * it, otherwise by posting it to a shared Handler, in which case the call returns before f runs.
 */
package com.telbevik.keycustomer;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.content.Context;
import android.os.Looper;

public final class ContextExtKt {
   static {
      // loads the shared throwable handler
      StackTracePrinter printer = StackTracePrinter.INSTANCE;
   }

   public static final void runOnUiThread(final Context $this$runOnUiThread, final Function1<? super Context, Unit> f) {
      if (Looper.getMainLooper() == Looper.myLooper()) {
         f.invoke($this$runOnUiThread);
      } else {
         HandlerHolder.instance.getHandler().post((Runnable)(new Runnable() {
            public final void run() {
               f.invoke($this$runOnUiThread);
            }
         }));
      }

   }
}
