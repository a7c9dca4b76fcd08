// Stand-in for androidx.lifecycle's GeneratedAdapter (obfuscated as the app was built against).
package androidx.lifecycle;

/** The adapter generated for an observer class: it calls the observer's methods for an event. */
public interface e_2 {
   void a(g_2.b_2 event, boolean onAny, p_2 logger);
}
