/*
 * Fold step used by plus: given the context built so far and one new element, it drops any element
 * with the same key and adds the new one, keeping a LeadingElement outermost.
 */
package coroutines.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CombineFunction extends Lambda implements Function2 {
   public static final CombineFunction INSTANCE = new CombineFunction();

   private CombineFunction() {
      super(2);
   }

   @Override
   public final Object invoke(Object accumulated, Object item) {
      CoroutineContext acc = (CoroutineContext) accumulated;
      CoroutineContext.Element element = (CoroutineContext.Element) item;
      Intrinsics.checkNotNullParameter(acc, "acc");
      Intrinsics.checkNotNullParameter(element, "element");
      CoroutineContext remaining = acc.minusKey(element.getKey());
      CoroutineContext result;
      // If the old context held only an element with this key, the result is just the new element.
      if (remaining == EmptyContext.INSTANCE) {
         result = element;
      } else {
         LeadingElement leading = remaining.get(LeadingElement.Key.INSTANCE);
         if (leading == null) {
            // Without a LeadingElement the result pairs the new element with the remaining context
            // in a CombinedContext.
            result = new CombinedContext(element, remaining);
         } else {
            // The leading element is always moved to the outermost position.
            remaining = remaining.minusKey(LeadingElement.Key.INSTANCE);
            // Example: combining a context of only a LeadingElement L with an element X leaves L
            // after the first minusKey, then the empty context once L is removed, giving
            // CombinedContext(L, X).
            if (remaining == EmptyContext.INSTANCE) {
               result = new CombinedContext(leading, element);
            } else {
               result = new CombinedContext(leading, new CombinedContext(element, remaining));
            }
         }
      }

      return result;
   }
}
