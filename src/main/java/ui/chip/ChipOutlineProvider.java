/*
 * Supplies a Chip's view outline from the a_2 drawable held in chip.k.
 */
package ui.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.a_2;

public final class ChipOutlineProvider extends ViewOutlineProvider {
   public final Chip chip;

   public ChipOutlineProvider(Chip chip) {
      this.chip = chip;
   }

   @Override
   @TargetApi(Build.VERSION_CODES.LOLLIPOP)
   public final void getOutline(View view, Outline outline) {
      a_2 drawable = chip.k;
      // Without a drawable, only the outline's alpha is set, to 0, and no shape is given.
      if (drawable != null) {
         drawable.getOutline(outline);
      } else {
         outline.setAlpha(0.0F);
      }
   }
}
