// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the ad size parcel.
package i2;

/** Ad size parcel. Only the app-open size is used, and the stand-in reads nothing from it. */
public final class e4_2 {
   private static final e4_2 APP_OPEN = new e4_2();

   private e4_2() {
   }

   /** The app-open size. */
   public static e4_2 c() {
      return APP_OPEN;
   }
}
