/*
 * Singleton context with no elements: fold returns the initial value, get returns null and
 * minusKey returns the same instance.
 */
package coroutines.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContext, Serializable {
   public static final EmptyContext INSTANCE = new EmptyContext();

   @Override
   public final <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
      return initial;
   }

   @Override
   public final <E extends Element> E get(Key<E> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return null;
   }

   @Override
   public final int hashCode() {
      return 0;
   }

   @Override
   public final CoroutineContext minusKey(Key<?> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this;
   }

   /**
    * Deserialization resolves to INSTANCE, so the reference checks against EmptyContext.INSTANCE
    * in plus and CombineFunction still hold for deserialized copies.
    */
   private Object readResolve() {
      return INSTANCE;
   }

   @Override
   public final String toString() {
      return "EmptyCoroutineContext";
   }
}
