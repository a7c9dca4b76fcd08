/*
 * Models a context as a set of elements looked up by key, with fold to visit the elements, get to
 * find one by key and minusKey to drop one; an Element is a context that holds just itself.
 */
package coroutines.context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface CoroutineContext {
   <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

   <E extends Element> E get(Key<E> key);

   CoroutineContext minusKey(Key<?> key);

   interface Key<E extends Element> {
   }

   public interface Element extends CoroutineContext {
      @Override
      <E extends Element> E get(Key<E> key);

      Key<?> getKey();

      public static final class ElementFunctions {
         public static <E extends Element> E defaultGet(Element element, Key<E> key) {
            Intrinsics.checkNotNullParameter(key, "key");
            Element result;
            // Keys are compared with areEqual, so equal but distinct key objects also match; a
            // mismatch returns null rather than throwing.
            if (Intrinsics.areEqual(element.getKey(), key)) {
               result = element;
            } else {
               result = null;
            }

            return (E) result;
         }

         public static CoroutineContext defaultMinusKey(Element element, Key<?> key) {
            Intrinsics.checkNotNullParameter(key, "key");
            CoroutineContext result;
            // Removing the element's own key leaves EmptyContext.INSTANCE; any other key returns
            // the element unchanged.
            if (Intrinsics.areEqual(element.getKey(), key)) {
               result = EmptyContext.INSTANCE;
            } else {
               result = element;
            }

            return result;
         }
      }
   }
}
