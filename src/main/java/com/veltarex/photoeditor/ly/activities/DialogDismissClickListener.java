/*
 * Click handler that dismisses the dialog passed to its constructor whenever the clicked view
 * fires, with no other effect on the activity.
 */
package com.veltarex.photoeditor.ly.activities;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final StartActivity activity;
    final Dialog dialog;

    DialogDismissClickListener( final StartActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(final View view) {
        this.dialog.dismiss();
    }
}
