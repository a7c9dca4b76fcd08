// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the banner ad size.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp. */
public final class AdSize {
   private final int width;
   private final int height;

   public AdSize(int width, int height) {
      this.width = width;
      this.height = height;
   }

   /**
    * Anchored adaptive banner of the given width in dp. Plain rule for the height: 90 dp from
    * 728 dp wide up, 50 dp below. The rule needs nothing from the context.
    */
   public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
      return new AdSize(widthDp, widthDp >= 728 ? 90 : 50);
   }

   /** Width in dp. */
   public int getWidth() {
      return width;
   }

   /** Height in dp. */
   public int getHeight() {
      return height;
   }
}
