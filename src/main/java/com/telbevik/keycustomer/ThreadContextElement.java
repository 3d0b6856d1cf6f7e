/*
 * Coroutine context element with a pair of hooks typed by a state S: updateThreadContext yields an
 * S, and restoreThreadContext takes a context and an earlier S as oldState. The nested
 * DefaultImpls holds static versions of the four standard Element operations. Each rejects a null
 * argument through Intrinsics, then delegates to CoroutineContext.Element.DefaultImpls.
 */
package com.telbevik.keycustomer;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract interface ThreadContextElement<S> extends CoroutineContext.Element {

   void restoreThreadContext(CoroutineContext context, S oldState);


   S updateThreadContext(CoroutineContext context);

   /**
    * Lets Java implementers forward fold, get, minusKey and plus to the default element behaviour,
    * passing themselves as the element.
    */
   public static final class DefaultImpls {

      public static <S, R> R fold(ThreadContextElement<S> element, R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
         Intrinsics.checkNotNullParameter(operation, "operation");
         return CoroutineContext.Element.DefaultImpls.fold(element, initial, operation);
      }

      public static <S, E extends CoroutineContext.Element> E get(ThreadContextElement<S> element, CoroutineContext.Key<E> key) {
         Intrinsics.checkNotNullParameter(key, "key");
         return CoroutineContext.Element.DefaultImpls.get(element, key);
      }

      public static <S> CoroutineContext minusKey(ThreadContextElement<S> element, CoroutineContext.Key<?> key) {
         Intrinsics.checkNotNullParameter(key, "key");
         return CoroutineContext.Element.DefaultImpls.minusKey(element, key);
      }

      public static <S> CoroutineContext plus(ThreadContextElement<S> element, CoroutineContext context) {
         Intrinsics.checkNotNullParameter(context, "context");
         return CoroutineContext.Element.DefaultImpls.plus(element, context);
      }
   }
}
