/*
 * Sets the trim activity's keepLoading field to false whenever the dialog this listener is
 * registered on is cancelled.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.DialogInterface;

class CancelFlagListener implements android.content.DialogInterface.OnCancelListener {
    final TrimeAudioActivity activity;

    CancelFlagListener(TrimeAudioActivity activity) {
        this.activity = activity;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        activity.keepLoading = false;
    }
}
