/*
 * Dismisses the dialog passed to the constructor whenever the view it is attached to is clicked.
 */
package com.draririx;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissOnClickListener implements View.OnClickListener
{
    public final AlertDialog dialog;

    public DismissOnClickListener(AlertDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
