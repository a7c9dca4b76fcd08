// Stand-in for the Material Components Chip (obfuscated build the app was made with).
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import ui.chip.ChipCheckedListener;
import ui.chip.ChipOutlineProvider;

/**
 * A checkable chip. Its own checked listener is ChipCheckedListener, which hands each change on to
 * o, the listener that the app sets; its outline comes from its drawable k.
 */
public class Chip extends CheckBox {
   public CompoundButton.OnCheckedChangeListener o;
   public a_2 k;

   public Chip(Context context) {
      super(context);
      k = new a_2();
      setBackground(k);
      setOutlineProvider(new ChipOutlineProvider(this));
      super.setOnCheckedChangeListener(new ChipCheckedListener(this));
   }

   @Override
   public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
      o = listener;
   }
}
