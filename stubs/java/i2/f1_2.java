// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the settings manager.
package i2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ku;

/** The settings manager. It keeps the init listener and fires it when initialization runs. */
public final class f1_2 {
   private t2_2 listener;

   f1_2() {
   }

   /** Registers the listener that ends the initialization. */
   public synchronized void u2(t2_2 listener) throws RemoteException {
      this.listener = listener;
   }

   /** Registers the adapters' load listener. The stand-in has no adapters to report on. */
   public void Q2(ku loadListener) throws RemoteException {
   }

   /** Runs the initialization: there is nothing to set up, so it completes at once. */
   public void a() {
      t2_2 listener;
      synchronized (this) {
         listener = this.listener;
      }
      if (listener != null) {
         listener.a();
      }
   }
}
