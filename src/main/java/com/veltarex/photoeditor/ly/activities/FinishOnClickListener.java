/*
 * Dialog button listener that closes the trim activity on any click, whichever button index is
 * passed in.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.DialogInterface;

class FinishOnClickListener implements android.content.DialogInterface.OnClickListener {
    final TrimeAudioActivity activity;

    FinishOnClickListener(TrimeAudioActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        activity.finish();
    }
}
