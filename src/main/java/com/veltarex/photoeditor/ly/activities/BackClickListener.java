/*
 * Makes a tapped view act like the system Back key by calling the trimming activity's
 * onBackPressed.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final TrimeAudioActivity activity;

    BackClickListener(TrimeAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
