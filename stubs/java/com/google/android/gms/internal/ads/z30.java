// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the SDK log.
package com.google.android.gms.internal.ads;

import android.util.Log;

/** The SDK log, written to android.util.Log under the tag "Ads". */
public final class z30 {
   private static final String TAG = "Ads";

   private z30() {
   }

   /** Debug message. */
   public static void b(String message) {
      Log.d(TAG, message);
   }

   /** Error with its cause. */
   public static void h(String message, Throwable t) {
      Log.e(TAG, message, t);
   }

   /** Warning with its cause. */
   public static void i(String message, Throwable t) {
      Log.w(TAG, message, t);
   }
}
