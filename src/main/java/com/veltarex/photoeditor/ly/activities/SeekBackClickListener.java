/*
 * Seek-back button handler for TrimeAudioActivity, which reads and moves the activity's shared
 * player using its playing flag and startTime.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

class SeekBackClickListener implements View.OnClickListener {
    final TrimeAudioActivity activity;

    SeekBackClickListener(TrimeAudioActivity trimeAudioActivity) {
        this.activity = trimeAudioActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.playing) {
            int pos = this.activity.player.getCurrentPosition() - 5000;
            // Clamp to startTime: at 7000 ms with startTime 4000, the target 2000 becomes 4000.
            if (pos < this.activity.startTime) {
                pos = this.activity.startTime;
            }
            this.activity.player.seekTo(pos);
            return;
        }
        // When not playing, the click only focuses this button and marks it as selected.
        this.activity.seekBackView.requestFocus();
        this.activity.selectView(this.activity.seekBackView);
    }
}
