// Stand-in for the Google Mobile Ads SDK (obfuscated as the app was built against): the background executors.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Background executors on daemon threads. */
public final class r30 {
   public static final ExecutorService a = Executors.newCachedThreadPool(daemon("r30-a"));
   public static final ExecutorService b = Executors.newCachedThreadPool(daemon("r30-b"));

   private r30() {
   }

   private static ThreadFactory daemon(String name) {
      AtomicInteger count = new AtomicInteger();
      return r -> {
         Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
         thread.setDaemon(true);
         return thread;
      };
   }
}
