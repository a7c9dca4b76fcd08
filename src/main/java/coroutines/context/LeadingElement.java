package coroutines.context;

/**
 * An element that CombineFunction always keeps outermost, so that it is found first. Its key is
 * Key.INSTANCE.
 */
public interface LeadingElement extends CoroutineContext.Element {
   final class Key implements CoroutineContext.Key<LeadingElement> {
      /**
       * The only Key; the private constructor allows no other instance.
       */
      public static final Key INSTANCE = new Key();

      private Key() {
      }
   }
}
