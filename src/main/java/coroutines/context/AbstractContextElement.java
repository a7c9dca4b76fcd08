/*
 * Base for a coroutine context element that is its own single-entry context, identified by the key
 * given at construction. fold applies the operation once to this element, get and minusKey match
 * only that key, and plus merges in another context through CombineFunction.
 */
package coroutines.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements CoroutineContext.Element {
   private final Key<?> key;

   public AbstractContextElement(Key<?> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      this.key = key;
   }

   @Override
   public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
      Intrinsics.checkNotNullParameter(operation, "operation");
      return operation.invoke(initial, this);
   }

   @Override
   public <E extends Element> E get(Key<E> key) {
      return Element.ElementFunctions.defaultGet(this, key);
   }

   @Override
   public Key<?> getKey() {
      return this.key;
   }

   @Override
   public CoroutineContext minusKey(Key<?> key) {
      return Element.ElementFunctions.defaultMinusKey(this, key);
   }

   public CoroutineContext plus(CoroutineContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Adding the empty context returns this unchanged; otherwise the other context is folded
      // starting from this, so each of its elements replaces any element here with the same key.
      return context != EmptyContext.INSTANCE ? (CoroutineContext) context.fold((Object) this, CombineFunction.INSTANCE) : this;
   }
}
