/*
 * Runs the executor variant of the app open load started by AppOpenAdLoader.load, keeping the load
 * arguments in final fields set at construction. run repeats the inline steps: it builds a g_2
 * and, if the result is non-null, configures it with the orientation, a qf wrapping the callback,
 * and the converted request.
 */
package app.openad;

import a2.e_2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.ku;
import com.google.android.gms.internal.ads.ly;
import com.google.android.gms.internal.ads.qf;
import com.google.android.gms.internal.ads.z30;

import i2.d4_2;
import i2.e4_2;
import i2.g_2;
import i2.k4_2;
import i2.l0_2;
import i2.m2_2;
import i2.n_2;
import i2.p_2;

public final class AppOpenLoadTask implements Runnable {
   public final Context context;
   public final String adUnitId;
   public final e_2 request;
   public final int orientation;
   public final AppOpenAdLoader.LoadCallback callback;

   public AppOpenLoadTask(Context context, String adUnitId, e_2 request, AppOpenAdLoader.LoadCallback callback) {
      this.context = context;
      this.adUnitId = adUnitId;
      this.request = request;
      this.callback = callback;
      // Orientation is fixed at 1, while the value 3 would make run skip the I0 call.
      this.orientation = 1;
   }

   @Override
   public final void run() {
      try {
         m2_2 adRequest = request.a;
         ku loadListener = new ku();

         try {
            n_2 adClient = p_2.f.b;
            l0_2 adManager = (l0_2) new g_2(adClient, context, e4_2.c(), adUnitId, loadListener).d(context, false);

            if (adManager != null) {
               // With orientation fixed at 1, this check passes on every run.
               if (orientation != 3) {
                  adManager.I0(new k4_2(orientation));
               }

               adManager.D3(new qf(callback, adUnitId));
               adManager.y0(d4_2.a(context, adRequest));
            }
         } catch (RemoteException e) {
            // The exception is logged and not rethrown.
            z30.i("#007 Could not call remote method.", e);
         }
      } catch (IllegalStateException e) {
         // An IllegalStateException from any step, including building the g_2, is passed to
         // ly.b(context).a under the label AppOpenAd.load, so it does not reach the executor.
         ly.b(context).a("AppOpenAd.load", e);
      }
   }
}
