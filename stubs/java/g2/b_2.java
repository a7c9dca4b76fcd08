// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the initialization-complete listener.
package g2;

/** Called once when the ads initialization is complete. */
public interface b_2 {
   void a();
}
