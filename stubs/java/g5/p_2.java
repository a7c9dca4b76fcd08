// Stand-in for the Kotlin runtime's Function2 (obfuscated as the app was built against).
package g5;

/** A function of two parameters. */
public interface p_2<P1, P2, R> {
   R b(P1 p1, P2 p2);
}
