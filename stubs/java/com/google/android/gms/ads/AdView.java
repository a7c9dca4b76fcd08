// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the banner view.
package com.google.android.gms.ads;

import a2.e_2;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.AdStandIn;

/**
 * A banner view. A load fills when the ad unit id has the ad unit form; a filled banner is a plain
 * light grey placeholder of the ad size. A failed load leaves the view empty.
 */
public class AdView extends FrameLayout {
   private String adUnitId;
   private AdSize adSize;

   public AdView(Context context) {
      super(context);
   }

   public void setAdUnitId(String adUnitId) {
      this.adUnitId = adUnitId;
   }

   public String getAdUnitId() {
      return adUnitId;
   }

   public void setAdSize(AdSize adSize) {
      this.adSize = adSize;
   }

   public AdSize getAdSize() {
      return adSize;
   }

   /** Loads a banner. The result is applied on the main thread, posted. */
   public void loadAd(e_2 request) {
      if (AdStandIn.fills(adUnitId)) {
         AdSize size = adSize;
         AdStandIn.onMain(() -> showPlaceholder(size));
      }
   }

   private void showPlaceholder(AdSize size) {
      float density = getResources().getDisplayMetrics().density;
      setBackgroundColor(Color.LTGRAY);
      setMinimumWidth(Math.round(size.getWidth() * density));
      setMinimumHeight(Math.round(size.getHeight() * density));
   }
}
