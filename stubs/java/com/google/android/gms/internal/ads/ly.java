// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the crash reporter.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

/** Reports exceptions. The stand-in reports by logging them. */
public final class ly {
   private static final ly INSTANCE = new ly();

   private ly() {
   }

   public static ly b(Context context) {
      return INSTANCE;
   }

   /** Reports t, caught in the place named by tag. */
   public void a(String tag, Throwable t) {
      Log.e("Ads", "Reported exception in " + tag, t);
   }
}
