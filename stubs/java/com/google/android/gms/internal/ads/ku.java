// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the adapter load listener.
package com.google.android.gms.internal.ads;

/** Listener for the adapters' status. The stand-in has no adapters, so it is never called. */
public final class ku {
}
