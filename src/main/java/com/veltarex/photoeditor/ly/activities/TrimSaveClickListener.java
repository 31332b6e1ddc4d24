/*
 * A click on the save control calls saveAudio on the trim screen.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

class TrimSaveClickListener implements View.OnClickListener {
    final TrimeAudioActivity activity;

    TrimSaveClickListener(TrimeAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.saveAudio();
    }
}
