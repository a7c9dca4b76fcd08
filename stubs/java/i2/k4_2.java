// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the app-open orientation parcel.
package i2;

/** The orientation of an app-open ad. The stand-in draws no ad, so nothing reads it. */
public final class k4_2 {
   public k4_2(int orientation) {
   }
}
