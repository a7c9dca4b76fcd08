// Stand-in for the Material Components ChipDrawable (obfuscated build the app was made with).
package com.google.android.material.chip;

import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import java.util.Arrays;

/** The chip's background: a light grey rounded rectangle, whose outline follows its shape. */
public class a_2 extends ShapeDrawable {
   public a_2() {
      super(new RoundRectShape(corners(16f), null, null));
      getPaint().setColor(0xFFE0E0E0);
   }

   private static float[] corners(float radius) {
      float[] radii = new float[8];
      Arrays.fill(radii, radius);
      return radii;
   }
}
