package coroutines.context;

import g5.p_2;

/**
 * Fold step behind plus. It adds one element to the accumulated context, replacing any existing
 * element with the same key.
 */
public final class CombineFunction extends h5.d_2 implements p_2 {
   public static final CombineFunction INSTANCE = new CombineFunction();

   @Override
   public final Object b(Object accumulated, Object item) {
      CoroutineContext acc = (CoroutineContext) accumulated;
      CoroutineContext.Element element = (CoroutineContext.Element) item;
      h5.c_2.d(acc, "acc");
      h5.c_2.d(element, "element");
      CoroutineContext minusKey = acc.minusKey(element.getKey());
      EmptyContext empty = EmptyContext.INSTANCE;
      CoroutineContext result;
      // If the accumulator held only the replaced key, the element stands alone instead of
      // wrapping an empty context.
      if (minusKey == empty) {
         result = (CoroutineContext) element;
      } else {
         int flag = LeadingElement.FLAG;
         LeadingElement.Key leadingKey = LeadingElement.Key.INSTANCE;
         // Example: acc = [A, L] with L a LeadingElement. Adding B gives CombinedContext(L,
         // CombinedContext(B, A)).
         LeadingElement leading = minusKey.get(leadingKey);
         if (leading == null) {
            result = (CoroutineContext) (new CombinedContext(element, minusKey));
         } else {
            // The leading element is always moved to the outermost position.
            minusKey = minusKey.minusKey(leadingKey);
            if (minusKey == empty) {
               // Example: acc holds only L. Adding X gives CombinedContext(L, X).
               result = (CoroutineContext) (new CombinedContext(leading, (CoroutineContext) element));
            } else {
               result = (CoroutineContext) (new CombinedContext(leading, new CombinedContext(element, minusKey)));
            }
         }
      }

      return result;
   }
}
