// Stand-in for the device's infrared emitter: a Robolectric shadow of ConsumerIrManager, since
// Robolectric has no consumer IR service.
package com.draririx.device;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** An emitter that keeps each transmission; a test may take the emitter away. */
@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {
   public boolean hasEmitter = true;
   public final List<Transmission> transmissions = new ArrayList<>();

   protected void __constructor__(Context context) {
   }

   @Implementation
   protected boolean hasIrEmitter() {
      return hasEmitter;
   }

   @Implementation
   protected void transmit(int carrierFrequency, int[] pattern) {
      transmissions.add(new Transmission(carrierFrequency, pattern.clone()));
   }

   /** One transmission: the carrier in Hz and the on/off durations in microseconds. */
   public record Transmission(int carrierFrequency, int[] pattern) {
   }
}
