// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the interstitial load callback.
package l2;

import androidx.fragment.app.s_2;

/** Load callback of an interstitial: l gets the loaded a_2, g the error. */
public abstract class b_2 extends s_2 {
}
