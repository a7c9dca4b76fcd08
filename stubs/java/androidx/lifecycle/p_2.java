// Stand-in for androidx.lifecycle's MethodCallsLogger (obfuscated as the app was built against).
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

/** Remembers, for one event, which observer methods were already called (name to call mask). */
public class p_2 {
   public final Map<String, Integer> g = new HashMap<>();
}
