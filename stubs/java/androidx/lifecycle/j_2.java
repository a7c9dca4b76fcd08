// Stand-in for androidx.lifecycle's LifecycleObserver (obfuscated as the app was built against).
package androidx.lifecycle;

/** Marks a class whose annotated methods observe a lifecycle. */
public interface j_2 {
}
