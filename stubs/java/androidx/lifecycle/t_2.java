// Stand-in for androidx.lifecycle's ProcessLifecycleOwner (obfuscated as the app was built against).
package androidx.lifecycle;

/** The process lifecycle: o is the single owner and l its lifecycle. */
public final class t_2 {
   public static final t_2 o = new t_2();
   public final g_2 l = new g_2();
}
