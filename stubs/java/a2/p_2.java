// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the response info of a loaded ad.
package a2;

/** Response info of a loaded ad: the ad unit id that filled. */
public class p_2 {
   public final String adUnitId;

   public p_2(String adUnitId) {
      this.adUnitId = adUnitId;
   }
}
