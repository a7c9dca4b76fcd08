// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the client singletons (here the ad client).
package i2;

/** Holds the ad client: p_2.f.b. */
public final class p_2 {
   public static final p_2 f = new p_2();

   public final n_2 b = new n_2();

   private p_2() {
   }
}
