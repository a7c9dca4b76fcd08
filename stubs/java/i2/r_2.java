// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the client singletons (here the flag reader).
package i2;

import com.google.android.gms.internal.ads.kk;

/** Holds the flag reader: r_2.d.c.a(flag). */
public final class r_2 {
   public static final r_2 d = new r_2();

   public final kk c = new kk();

   private r_2() {
   }
}
