// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): a background start of the ads initialization.
package i2;

import android.content.Context;

/** Runs the initialization (u2_2.d) on the thread that runs it. */
public class r2_2 implements Runnable {
   private final u2_2 init;
   private final Context context;

   public r2_2(u2_2 init, Context context) {
      this.init = init;
      this.context = context;
   }

   @Override
   public void run() {
      init.d(context);
   }
}
