/*
 * Forwards the MediaPlayer end-of-playback event to the trim activity's onPlaybackCompleted
 * method.
 */
package com.veltarex.photoeditor.ly.activities;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements android.media.MediaPlayer.OnCompletionListener {
    final TrimeAudioActivity activity;

    PlaybackCompletionListener(TrimeAudioActivity activity) {
        this.activity = activity;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.onPlaybackCompleted();
    }
}
