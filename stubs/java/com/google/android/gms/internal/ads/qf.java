// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the app-open load listener.
package com.google.android.gms.internal.ads;

import a2.j_2;

import app.openad.AppOpenAdLoader;

/** Hands the result of an app-open load to the app's callback, on the main thread. */
public final class qf {
   private final AppOpenAdLoader.LoadCallback callback;
   private final String adUnitId;

   public qf(AppOpenAdLoader.LoadCallback callback, String adUnitId) {
      this.callback = callback;
      this.adUnitId = adUnitId;
   }

   /** The ad loaded: the callback gets a new app-open ad for this ad unit. */
   public void a() {
      AppOpenAdLoader ad = new AppOpenAdStandIn(adUnitId);
      AdStandIn.onMain(() -> callback.l(ad));
   }

   /** The load failed: the callback gets the error. */
   public void b(j_2 error) {
      AdStandIn.onMain(() -> callback.g(error));
   }
}
