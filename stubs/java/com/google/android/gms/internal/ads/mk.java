// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the flag table.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** The flags that the app reads. */
public final class mk {
   public static final xl F8 = new xl();
   public static final xl G8 = new xl();

   private mk() {
   }

   /** Loads the flags. The stand-in's flags live in memory, so there is nothing to load. */
   public static void b(Context context) {
   }
}
