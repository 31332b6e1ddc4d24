/*
 * Records the prepared player's duration, in milliseconds, into the given AudioInfo, then stops
 * and releases the player, which cannot be used after this callback.
 */
package com.veltarex.photoeditor.ly.activities;

import android.media.MediaPlayer;

import app.editor.model.AudioInfo;

class DurationPreparedListener implements android.media.MediaPlayer.OnPreparedListener {
    final AudioInfo info;

    DurationPreparedListener(CopyRawAudioThread thread, AudioInfo info) {
        this.info = info;
    }

    public void onPrepared(MediaPlayer player) {
        info.duration = player.getDuration();
        player.stop();
        player.release();
    }
}
