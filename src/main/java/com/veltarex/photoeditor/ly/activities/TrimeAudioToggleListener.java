/*
 * Click handler for TrimeAudioActivity that always passes the activity's toggleView to selectView,
 * whichever view raised the click.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

class TrimeAudioToggleListener implements View.OnClickListener {
    final TrimeAudioActivity activity;

    TrimeAudioToggleListener(TrimeAudioActivity trimeAudioActivity) {
        this.activity = trimeAudioActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.selectView(this.activity.toggleView);
    }
}
