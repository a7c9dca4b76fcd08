// Stand-in for the Material Components MaterialAlertDialogBuilder (obfuscated build the app was
// made with): a plain AppCompat dialog builder.
package com.google.android.material.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Builds an AppCompat alert dialog. */
public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
   /**
    * Unlike the library builder, this applies no Material theme overlay or shaped background.
    */
   public MaterialAlertDialogBuilder(Context context) {
      super(context);
   }
}
