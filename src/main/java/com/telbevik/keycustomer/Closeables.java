/*
 * Closes a resource once a block has ended, keeping any failure from that block as the primary
 * error.
 */
package com.telbevik.keycustomer;

import java.io.Closeable;

public final class Closeables {

   public static final void closeAndSuppress(Closeable closeable, Throwable that) {
      try {
         // A null closeable is ignored.
         if(closeable != null) {
            // With no earlier failure, a close error propagates unchanged; otherwise it is added
            // as suppressed to that, so the original failure is not lost.
            if(that == null) {
               closeable.close();
            } else
               try {
                  closeable.close();
               } catch (Throwable suppressed) {
                  ThrowablesKt.addSuppressed(that, suppressed);
               }
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }

   }

   // 不声明受检异常而原样抛出
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
