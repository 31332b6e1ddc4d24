/*
 * Reads the activity's seek preference and prepares a MediaPlayer for the input file on a
 * background thread, because prepare blocks while the file is read.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.veltarex.photoeditor.ly.music.PreferenceReader;

import java.io.IOException;

class LoadPlayerThread extends Thread {
    final TrimeAudioActivity activity;

    LoadPlayerThread(TrimeAudioActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        activity.seekAccurate = PreferenceReader.read(activity.getPreferences(Context.MODE_PRIVATE));
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(activity.inputFile.getAbsolutePath());
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.prepare();
            // The player is handed to the activity only after prepare succeeds, so the field never
            // holds an unprepared player.
            activity.player = player;
        } catch (IOException error) {
            // The failed player is released before the error is posted through the activity's
            // handler.
            player.release();
            activity.handler.post(new ReadErrorRunnable(this, error));
        }
    }
}
