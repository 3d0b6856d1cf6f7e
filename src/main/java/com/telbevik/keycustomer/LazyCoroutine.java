/*
 * Holds a coroutine block until the job starts, then hands it to CoroutineStarter.startCancellable
 * with this object in both remaining arguments.
 */
package com.telbevik.keycustomer;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LazyCoroutine extends ExceptionJob {
   public Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block;

   public LazyCoroutine(CoroutineContext parentContext, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
      super(parentContext, false);
      this.block = block;
   }

   // Runs the stored block once; a second start fails.
   @Override
   public void onStart() {
      Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> resume = this.block;
      if (resume == null) {
         throw new IllegalStateException("Already started".toString());
      } else {
         // Clearing the field before starting releases the block, and any later start sees null
         // and throws.
         this.block = null;
         CoroutineStarter.startCancellable(resume, this, this);
      }
   }
}
