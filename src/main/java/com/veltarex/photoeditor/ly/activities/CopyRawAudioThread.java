/*
 * Runs off the UI thread to copy a bundled raw audio resource into temp.mp3 in the app's audio
 * directory. It then prepares a MediaPlayer on that file and registers an AudioInfo pointing at it
 * as the application's selected music. Any failure is printed and swallowed, and the thread always
 * ends by posting RefreshAudioRunnable to the activity's UI thread.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.veltarex.photoeditor.ly.R;
import com.veltarex.photoeditor.ly.Utill.EffectType;
import com.veltarex.photoeditor.ly.Utill.AppStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.editor.model.AudioInfo;

class CopyRawAudioThread extends Thread {
    final OneImageEffectActivity activity;

    CopyRawAudioThread(OneImageEffectActivity oneImageEffectActivity) {
        this.activity = oneImageEffectActivity;
    }

    public void run() {
        EffectType mode = activity.app.effectType;
        try {
            AppStorage.audioDir.mkdirs();
            File tempFile = new File(AppStorage.audioDir, "temp.mp3");
            // Any temp.mp3 left from an earlier run is removed before the new copy is written.
            if (tempFile.exists()) {
                AppStorage.delete(tempFile);
            }
            Resources resources = activity.getResources();
            mode.apply();
            // Copy the bundled track into a temporary file
            InputStream inputStream = resources.openRawResource(R.raw._1);
            FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
            byte[] buffer = new byte[1024];
            int read = inputStream.read(buffer);
            // read returns -1 at end of stream, which ends the loop, and each pass writes only the
            // bytes actually read, e.g. 300 of the 1024-byte buffer on a final short chunk.
            while (read > 0) {
                fileOutputStream.write(buffer, 0, read);
                read = inputStream.read(buffer);
            }
            inputStream.close();
            fileOutputStream.close();
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(tempFile.getAbsolutePath());
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.prepare();
            AudioInfo audioInfo = new AudioInfo();
            audioInfo.path = tempFile.getAbsolutePath();
            player.setOnPreparedListener(new DurationPreparedListener(this, audioInfo));
            activity.app.setSelectedMusic(audioInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed outside the try so the UI refresh is posted even when the copy or prepare threw.
        activity.runOnUiThread(new RefreshAudioRunnable(this));
    }
}
