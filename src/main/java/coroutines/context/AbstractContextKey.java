package coroutines.context;

import g5.l_2;

/**
 * Key for an element subtype placed under a base key. topmostKey lets keys stacked on keys share
 * one root.
 */
public abstract class AbstractContextKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
   public final l_2<CoroutineContext.Element, E> castFunction;
   public final CoroutineContext.Key<?> topmostKey;

   public AbstractContextKey(CoroutineContext.Key<B> baseKey, l_2<? super CoroutineContext.Element, ? extends E> castFunction) {
      h5.c_2.d(baseKey, "baseKey");
      this.castFunction = (l_2<CoroutineContext.Element, E>) (l_2) castFunction;
      CoroutineContext.Key<?> contextKey;
      // Keys resolve to the root. A base that is itself an AbstractContextKey contributes its own
      // topmostKey, so every level below it shares the same one.
      if (baseKey instanceof AbstractContextKey) {
         contextKey = ((AbstractContextKey<?, ?>) baseKey).topmostKey;
      } else {
         contextKey = baseKey;
      }

      this.topmostKey = contextKey;
   }
}
