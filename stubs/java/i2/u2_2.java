// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the ads initialization.
package i2;

import android.content.Context;

import g2.b_2;

import java.util.ArrayList;

/**
 * The ads initialization. The caller sets c and queues its listener under lock a, then runs d
 * (directly or through r2_2 or s2_2). d makes the settings manager fire the t2_2 registered by
 * u2, which ends the initialization.
 */
public final class u2_2 {
   private static u2_2 instance;

   /** Lock of b, c and d. */
   public final Object a = new Object();
   /** Listeners waiting for the initialization to complete. */
   public final ArrayList<b_2> b = new ArrayList<>();
   /** Initialization started and not yet complete. */
   public boolean c;
   /** Initialization complete. */
   public boolean d;
   /** Lock of f. */
   public final Object e = new Object();
   /** The settings manager, created by e. */
   public f1_2 f;

   private u2_2() {
   }

   public static u2_2 b() {
      synchronized (u2_2.class) {
         if (instance == null) {
            instance = new u2_2();
         }
         return instance;
      }
   }

   /** What the app calls when initialization is already done: reads the done state. */
   public boolean a() {
      synchronized (a) {
         return d;
      }
   }

   /** Runs the initialization: the settings manager fires its t2_2, which ends it. */
   public void d(Context context) {
      synchronized (e) {
         e(context);
         f.a();
      }
   }

   /** Creates the settings manager if there is none. */
   public void e(Context context) {
      synchronized (e) {
         if (f == null) {
            f = new f1_2();
         }
      }
   }
}
