// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the base of the load and full-screen callbacks.
package androidx.fragment.app;

import a2.j_2;

/** Base of the load callbacks and the full-screen callbacks. Every event has an empty body. */
public abstract class s_2 {
   /** Load callback: an ad was loaded; ad is the loaded ad. */
   public void l(Object ad) {
   }

   /** Load callback: the load failed. */
   public void g(j_2 error) {
   }

   /** Full-screen callback: the ad was shown. */
   public void d() {
   }

   /** Full-screen callback: the ad was dismissed. */
   public void b() {
   }

   /** Full-screen callback: the ad could not be shown. */
   public void c(j_2 error) {
   }
}
