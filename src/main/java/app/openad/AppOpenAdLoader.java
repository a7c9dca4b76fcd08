/*
 * Declares an abstract app open ad and a static load entry that checks its arguments and then
 * either hands the load to an AppOpenLoadTask on the r30.b executor or does the same steps inline.
 * Both paths build a g_2 from the caller's context, ad unit id and a fresh ku, and cast its
 * d(context, false) result to l0_2. If that result is non-null, they configure it in a fixed
 * order: I0 with a k4_2, then D3 with a qf wrapping the callback and ad unit id, then y0 with the
 * converted request.
 */
package app.openad;

import a2.e_2;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import androidx.fragment.app.s_2;

import b3.l_2;

import com.google.android.gms.internal.ads.ku;
import com.google.android.gms.internal.ads.mk;
import com.google.android.gms.internal.ads.qf;
import com.google.android.gms.internal.ads.r30;
import com.google.android.gms.internal.ads.xl;
import com.google.android.gms.internal.ads.z30;

import i2.d4_2;
import i2.e4_2;
import i2.g_2;
import i2.k4_2;
import i2.l0_2;
import i2.m2_2;
import i2.n_2;
import i2.p_2;
import i2.r_2;

public abstract class AppOpenAdLoader {
   @Deprecated
   public static void load(Context context, String adUnitId, e_2 request, LoadCallback callback) {
      // A null context or ad unit id fails fast with NullPointerException before any other call;
      // request and callback are not checked here.
      if (context == null) {
         throw new NullPointerException("Context cannot be null.");
      } else if (adUnitId == null) {
         throw new NullPointerException("adUnitId cannot be null.");
      } else {
         l_2.b("#008 Must be called on the main UI thread.");
         mk.b(context);
         // Both flags must be true to take the executor path; otherwise the inline path runs on
         // the calling thread.
         if ((Boolean) xl.d.d() && (Boolean) r_2.d.c.a(mk.G8)) {
            r30.b.execute(new AppOpenLoadTask(context, adUnitId, request, callback));
            return;
         } else {
            m2_2 adRequest = request.a;
            ku loadListener = new ku();

            try {
               n_2 adClient = p_2.f.b;
               l0_2 adManager = (l0_2) new g_2(adClient, context, e4_2.c(), adUnitId, loadListener).d(context, false);
               // A null result skips all three configuration calls.
               if (adManager != null) {
                  // The inline path passes 1 to k4_2, the same value AppOpenLoadTask stores as its
                  // orientation.
                  adManager.I0(new k4_2(1));
                  adManager.D3(new qf(callback, adUnitId));
                  adManager.y0(d4_2.a(context, adRequest));
               }
            } catch (RemoteException e) {
               // The exception is logged and not rethrown.
               z30.i("#007 Could not call remote method.", e);
            }
         }

      }
   }

   public abstract a2.p_2 getAdInfo();

   public abstract void setFullScreenCallback(s_2 callback);

   /**
    * Load results arrive through the overridden s_2 methods; AppOpenActivity overrides l for a
    * loaded ad and g for a failure.
    */
   public abstract static class LoadCallback extends s_2 {
   }

   public abstract void show(Activity activity);
}
