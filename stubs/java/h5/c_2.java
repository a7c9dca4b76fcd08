// Stand-in for the Kotlin runtime's Intrinsics (obfuscated as the app was built against).
package h5;

/** Parameter checks and equality that compiled Kotlin code calls. */
public final class c_2 {
   private c_2() {
   }

   /** Equality that allows null on either side. */
   public static boolean a(Object first, Object second) {
      return first == null ? second == null : first.equals(second);
   }

   /** Throws NullPointerException naming the parameter when it is null. */
   public static void d(Object value, String parameterName) {
      if (value == null) {
         throw new NullPointerException("Parameter specified as non-null is null: " + parameterName);
      }
   }
}
