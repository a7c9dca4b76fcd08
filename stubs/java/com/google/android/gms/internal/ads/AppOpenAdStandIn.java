// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): a loaded app-open ad.
package com.google.android.gms.internal.ads;

import a2.j_2;
import a2.p_2;

import android.app.Activity;

import androidx.fragment.app.s_2;

import app.openad.AppOpenAdLoader;

/**
 * A loaded app-open ad. show reports shown at once, then posts dismissed to the main thread: the
 * stand-in closes the ad itself. An ad shows once; a second show reports failed to show.
 */
public final class AppOpenAdStandIn extends AppOpenAdLoader {
   private final p_2 info;
   private s_2 callback;
   private boolean shown;

   public AppOpenAdStandIn(String adUnitId) {
      this.info = new p_2(adUnitId);
   }

   @Override
   public p_2 getAdInfo() {
      return info;
   }

   @Override
   public void setFullScreenCallback(s_2 callback) {
      this.callback = callback;
   }

   /** The activity may be null. */
   @Override
   public void show(Activity activity) {
      s_2 callback = this.callback;
      if (shown) {
         if (callback != null) {
            callback.c(new j_2(AdStandIn.INVALID_REQUEST, "The ad has already been shown."));
         }
         return;
      }
      shown = true;
      if (callback != null) {
         callback.d();
         AdStandIn.onMain(callback::b);
      }
   }
}
