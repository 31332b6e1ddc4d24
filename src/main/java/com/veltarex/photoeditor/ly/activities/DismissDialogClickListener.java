/*
 * Click handler that dismisses the dialog passed to its constructor; only the dialog is kept, and
 * the DeleteClickListener argument is not stored.
 */
package com.veltarex.photoeditor.ly.activities;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissDialogClickListener(final DeleteClickListener deleteClickListener, final Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(final View view) {
        this.dialog.dismiss();
    }
}
