// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the main-thread check.
package b3;

import android.os.Looper;

/** Thread checks. */
public final class l_2 {
   private l_2() {
   }

   /** Throws IllegalStateException with message when not called on the main thread. */
   public static void b(String message) {
      if (Looper.myLooper() != Looper.getMainLooper()) {
         throw new IllegalStateException(message);
      }
   }
}
