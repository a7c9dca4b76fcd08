// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the app-open ad manager factory.
package i2;

import android.content.Context;

import com.google.android.gms.internal.ads.ku;

/** Builds the ad manager of one app-open ad unit. */
public final class g_2 {
   private final String adUnitId;

   public g_2(n_2 client, Context context, e4_2 size, String adUnitId, ku loadListener) {
      this.adUnitId = adUnitId;
   }

   /** Returns the l0_2 manager for the ad unit. The flag has no meaning in the stand-in. */
   public Object d(Context context, boolean flag) {
      return new l0_2(adUnitId);
   }
}
