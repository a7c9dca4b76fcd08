// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the ad request.
package a2;

import i2.m2_2;

/** An ad request, built from its builder. */
public class e_2 {
   /** The request parcel that the loaders send. */
   public final m2_2 a;

   public e_2(a_2 builder) {
      this.a = new m2_2(builder);
   }

   /** The request builder. The app sets nothing on it. */
   public static class a_2 {
   }
}
