// Stand-in for the Kotlin runtime's Function1 (obfuscated as the app was built against).
package g5;

/** A function of one parameter. */
public interface l_2<P1, R> {
}
