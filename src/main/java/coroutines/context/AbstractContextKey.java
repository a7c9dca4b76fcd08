/*
 * Key for a context element subtype that keeps a cast function and the key at the root of its base
 * chain.
 */
package coroutines.context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
   public final Function1<CoroutineContext.Element, E> castFunction;
   public final CoroutineContext.Key<?> topmostKey;

   public AbstractContextKey(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> castFunction) {
      Intrinsics.checkNotNullParameter(baseKey, "baseKey");
      this.castFunction = (Function1<CoroutineContext.Element, E>) castFunction;
      CoroutineContext.Key<?> contextKey;
      // Chained keys collapse to the first base that is not an AbstractContextKey, so a key built
      // on another AbstractContextKey shares that key's topmost key instead of nesting.
      if (baseKey instanceof AbstractContextKey) {
         contextKey = ((AbstractContextKey<?, ?>) baseKey).topmostKey;
      } else {
         contextKey = baseKey;
      }

      this.topmostKey = contextKey;
   }
}
