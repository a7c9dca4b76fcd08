// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the ad error.
package a2;

/** An error from loading or showing an ad. */
public class j_2 {
   public final int code;
   public final String message;

   public j_2(int code, String message) {
      this.code = code;
      this.message = message;
   }
}
