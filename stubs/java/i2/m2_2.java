// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the ad request parcel.
package i2;

import a2.e_2;

/** The request parcel built from a request builder. The app sets nothing, so it carries nothing. */
public final class m2_2 {
   public m2_2(e_2.a_2 builder) {
   }
}
