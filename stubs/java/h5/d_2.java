// Stand-in for the Kotlin runtime's Lambda (obfuscated as the app was built against).
package h5;

/** Base class of function objects. */
public abstract class d_2 {
}
