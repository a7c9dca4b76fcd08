// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the interstitial ad.
package l2;

import a2.e_2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.AdStandIn;

/** An interstitial ad. Loaded by b; show only records that it was shown. */
public class a_2 {
   /** Set by show. */
   public boolean shown;

   /**
    * Loads an interstitial. An id of the ad unit form fills and callback.l gets a new a_2;
    * any other id makes callback.g get the error. Either way on the main thread, posted.
    */
   public static void b(Context context, String adUnitId, e_2 request, b_2 callback) {
      if (AdStandIn.fills(adUnitId)) {
         a_2 ad = new a_2();
         AdStandIn.onMain(() -> callback.l(ad));
      } else {
         a2.j_2 error = AdStandIn.noFill(adUnitId);
         AdStandIn.onMain(() -> callback.g(error));
      }
   }

   /** Shows the ad. The activity may be null (the app passes null). */
   public void show(Activity activity) {
      this.shown = true;
   }
}
