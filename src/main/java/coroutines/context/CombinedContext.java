package coroutines.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * A context of two or more elements, built by CombineFunction: element is the newest, left holds
 * the rest.
 */
public final class CombinedContext implements CoroutineContext, Serializable {
   private final Element element;
   private final CoroutineContext left;

   public CombinedContext(Element element, CoroutineContext left) {
      Intrinsics.checkNotNullParameter(element, "element");
      Intrinsics.checkNotNullParameter(left, "left");
      this.element = element;
      this.left = left;
   }

   @Override
   public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
      Intrinsics.checkNotNullParameter(operation, "operation");
      // Left first, so the element added last is visited last.
      return operation.invoke(left.fold(initial, operation), element);
   }

   @Override
   public <E extends Element> E get(Key<E> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      // A loop rather than recursion: the newest element is checked first, down the left chain,
      // until a left that is not combined answers by itself.
      CombinedContext context = this;
      while (true) {
         E found = context.element.get(key);
         if (found != null) {
            return found;
         }
         if (!(context.left instanceof CombinedContext)) {
            return context.left.get(key);
         }
         context = (CombinedContext) context.left;
      }
   }

   @Override
   public CoroutineContext minusKey(Key<?> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      // A match here is removed by returning left; left is not searched for a second match.
      if (element.get(key) != null) {
         return left;
      }
      CoroutineContext newLeft = left.minusKey(key);
      // Nothing removed: the receiver itself. Only the element left: it stands alone.
      if (newLeft == left) {
         return this;
      } else if (newLeft == EmptyContext.INSTANCE) {
         return element;
      }
      // Something was removed deeper down, so this element is kept on the shortened chain.
      return new CombinedContext(element, newLeft);
   }
}
