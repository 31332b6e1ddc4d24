/*
 * Seek-forward button handler for TrimeAudioActivity; it mirrors the seek-back handler but moves
 * 5000 ms toward the activity's endTime.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

class SeekForwardClickListener implements View.OnClickListener {
    final TrimeAudioActivity activity;

    SeekForwardClickListener(TrimeAudioActivity trimeAudioActivity) {
        this.activity = trimeAudioActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.playing) {
            int pos = this.activity.player.getCurrentPosition() + 5000;
            // Clamp to endTime: at 9000 ms with endTime 12000, the target 14000 becomes 12000.
            if (pos > this.activity.endTime) {
                pos = this.activity.endTime;
            }
            this.activity.player.seekTo(pos);
            return;
        }
        // Without playback, nothing seeks; the button only takes focus and selection.
        this.activity.seekForwardView.requestFocus();
        this.activity.selectView(this.activity.seekForwardView);
    }
}
