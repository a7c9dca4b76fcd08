// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the ad client.
package i2;

/** The ad client that builds ad managers. The stand-in's managers need nothing from it. */
public final class n_2 {
}
