// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the ad manager.
package i2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.AdStandIn;
import com.google.android.gms.internal.ads.qf;

/** The ad manager of one ad unit. y0 runs the load and reports to the listener set by D3. */
public final class l0_2 {
   private final String adUnitId;
   private qf listener;

   l0_2(String adUnitId) {
      this.adUnitId = adUnitId;
   }

   /** Sets the orientation. The stand-in draws no ad, so it does not keep it. */
   public void I0(k4_2 orientation) throws RemoteException {
   }

   /** Sets the app-open load listener. */
   public void D3(qf listener) throws RemoteException {
      this.listener = listener;
   }

   /** Loads: an id of the ad unit form fills, any other gives the error. No listener, no report. */
   public void y0(d4_2 request) throws RemoteException {
      qf listener = this.listener;
      if (listener == null) {
         return;
      }
      if (AdStandIn.fills(adUnitId)) {
         listener.a();
      } else {
         listener.b(AdStandIn.noFill(adUnitId));
      }
   }
}
