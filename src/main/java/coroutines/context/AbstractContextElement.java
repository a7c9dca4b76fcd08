package coroutines.context;

import g5.p_2;

/**
 * An element is also a one-entry context: get and minusKey match only its own key.
 */
public abstract class AbstractContextElement implements CoroutineContext.Element {
   private final Key<?> key;

   public AbstractContextElement(Key<?> key) {
      h5.c_2.d(key, "key");
      this.key = key;
   }

   @Override
   public <R> R fold(R initial, p_2<? super R, ? super Element, ? extends R> operation) {
      h5.c_2.d(operation, "operation");
      // Folding a single element applies the operation once, with this element as the item.
      return operation.b(initial, this);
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
      h5.c_2.d(context, "context");
      // Adding EmptyContext returns this unchanged. Otherwise the argument is folded onto this, so
      // its elements replace any with the same key.
      return context != EmptyContext.INSTANCE ? (CoroutineContext) context.fold((Object) this, CombineFunction.INSTANCE) : this;
   }
}
