// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): what every loader of the stand-in shares (no class of the SDK).
package com.google.android.gms.internal.ads;

import a2.j_2;

import android.os.Handler;
import android.os.Looper;

import java.util.regex.Pattern;

/**
 * Shared by all loaders: whether a load fills, the error when it does not, and the post of results
 * to the main thread.
 */
public final class AdStandIn {
   /** Error code of a load whose ad unit id does not have the ad unit form. */
   public static final int INVALID_REQUEST = 1;

   private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");

   private AdStandIn() {
   }

   /** A load fills when the ad unit id has the form ca-app-pub-<digits>/<digits>. */
   public static boolean fills(String adUnitId) {
      return adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches();
   }

   /** The error of a load that does not fill. */
   public static j_2 noFill(String adUnitId) {
      return new j_2(INVALID_REQUEST, "Invalid ad unit id: " + adUnitId);
   }

   /** Posts r to the main thread, also when called there, so results always arrive later. */
   public static void onMain(Runnable r) {
      new Handler(Looper.getMainLooper()).post(r);
   }
}
