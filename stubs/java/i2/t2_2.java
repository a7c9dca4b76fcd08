// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the initialization-complete listener.
package i2;

import g2.b_2;

import java.util.ArrayList;

/** Ends the initialization of its u2_2. */
public final class t2_2 {
   private final u2_2 init;

   public t2_2(u2_2 init) {
      this.init = init;
   }

   /** Under lock a: marks it done, clears started, calls each queued listener once, clears them. */
   public void a() {
      synchronized (init.a) {
         init.d = true;
         init.c = false;
         ArrayList<b_2> listeners = new ArrayList<>(init.b);
         init.b.clear();
         for (b_2 listener : listeners) {
            listener.a();
         }
      }
   }
}
