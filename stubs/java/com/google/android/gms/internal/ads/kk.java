// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the flag reader.
package com.google.android.gms.internal.ads;

/** Reads flags (reached as i2.r_2.d.c). */
public final class kk {
   /** The flag's value, a Boolean. */
   public Object a(xl flag) {
      return flag.d();
   }
}
