// Stand-in for androidx.lifecycle's Lifecycle (obfuscated as the app was built against); it hands
// observers on to the real ProcessLifecycleOwner.
package androidx.lifecycle;

/** The process lifecycle that annotated observers are added to. */
public class g_2 {
   public enum b_2 {
      ON_START
   }

   /**
    * Adds an observer through its generated adapter, found by name as
    * {@code <observer class>_LifecycleAdapter}. On each ON_START of the process the adapter is
    * called as the lifecycle library calls it: once for the event and once flagged onAny, with one
    * logger per event.
    */
   public void a(j_2 observer) {
      e_2 adapter;
      try {
         adapter = (e_2) Class.forName(observer.getClass().getName() + "_LifecycleAdapter")
               .getConstructor(observer.getClass()).newInstance(observer);
      } catch (ReflectiveOperationException e) {
         throw new IllegalArgumentException("No generated adapter for " + observer.getClass().getName(), e);
      }
      ProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
         if (event == Lifecycle.Event.ON_START) {
            p_2 logger = new p_2();
            adapter.a(b_2.ON_START, false, logger);
            adapter.a(b_2.ON_START, true, logger);
         }
      });
   }
}
