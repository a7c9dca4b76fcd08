// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): a feature flag.
package com.google.android.gms.internal.ads;

/** A feature flag. Off unless a test switches it on. */
public final class xl {
   public static final xl a = new xl();
   public static final xl b = new xl();
   public static final xl d = new xl();

   /** The flag's value; a test may set it. */
   public volatile boolean on;

   xl() {
   }

   /** The value, as a Boolean. */
   public Object d() {
      return on;
   }
}
