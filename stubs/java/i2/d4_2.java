// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the ad request parcel as sent to an ad manager.
package i2;

import android.content.Context;

/** The request as sent to an ad manager. The app's requests carry nothing the stand-in reads. */
public final class d4_2 {
   private d4_2() {
   }

   public static d4_2 a(Context context, m2_2 request) {
      return new d4_2();
   }
}
