/*
 * Click handler that stops current playback and hides the editing panels before opening the audio
 * picker.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.Intent;
import android.view.View;

class OpenSelectAudioClickListener implements android.view.View.OnClickListener {
    final OneImageEffectActivity activity;

    OpenSelectAudioClickListener(OneImageEffectActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.effectController.pauseAndFadeIn();
        // The music player may not exist yet, so it is only stopped when present.
        if (activity.musicPlayer != null) {
            activity.musicPlayer.stop();
        }
        activity.pauseMusic();
        activity.hideEditPanels();
        // Request code 101 lets the returning result be matched to this picker launch.
        activity.startActivityForResult(new Intent(activity, SelectAudioActivity.class), 101);
    }
}
