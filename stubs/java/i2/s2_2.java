// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the other background start of the ads initialization.
package i2;

import android.content.Context;

/** Runs the initialization (u2_2.d) like r2_2, for the second executor's path. */
public final class s2_2 extends r2_2 {
   public s2_2(u2_2 init, Context context) {
      super(init, context);
   }
}
