// Stand-in for androidx.lifecycle's OnLifecycleEvent (obfuscated as the app was built against).
package androidx.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the lifecycle event that the annotated observer method handles. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface s_2 {
   g_2.b_2 value();
}
