/*
 * Forwards check changes from a Chip to the listener held in chip.o, when one is set.
 */
package ui.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
   public final Chip chip;

   public ChipCheckedListener(Chip chip) {
      this.chip = chip;
   }

   @Override
   public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
      // chip.o is read on every change, so a listener set or cleared later takes effect without
      // re-registering this one; while it is null the change is ignored.
      CompoundButton.OnCheckedChangeListener listener = chip.o;
      if (listener != null) {
         listener.onCheckedChanged(compoundButton, isChecked);
      }
   }
}
