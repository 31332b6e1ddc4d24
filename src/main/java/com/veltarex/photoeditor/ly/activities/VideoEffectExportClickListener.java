/*
 * Starts an export from the effect editor. It hides the edit controls of each registered sticker,
 * pauses the music player if it is playing, calls the activity's onPause and pauses the preview.
 * Next it picks a branch by the selected music file. With no music, or a path containing none of
 * ".amr", ".ogg" or ".acc", it calls exportVideo. Otherwise it sets up an MP3 converter for that
 * file and reports a failure through VideoEffectFailureListener, which logs it and shows a toast.
 */
package com.veltarex.photoeditor.ly.activities;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.veltarex.photoeditor.ly.TextStrickers.StickerItem;
import com.veltarex.photoeditor.ly.Utill.AudioConverter;
import com.veltarex.photoeditor.ly.Utill.StickerRegistry;

import java.io.File;

import app.editor.model.AudioFormat;

class VideoEffectExportClickListener implements View.OnClickListener {
    final VideoEffectActivity activity;

    VideoEffectExportClickListener(final VideoEffectActivity videoEffectActivity) {
        this.activity = videoEffectActivity;
    }

    @Override
    public final void onClick(final View view) {
        for (int i = 0; i < StickerRegistry.stickers.size(); ++i) {
            ((StickerItem) StickerRegistry.stickers.get(i)).view.hideControls();
        }
        final MediaPlayer audioPlayer = this.activity.audioPlayer;
        // isPlaying is only asked once a player exists, so pause is skipped when no audio is
        // loaded.
        if (audioPlayer != null && audioPlayer.isPlaying()) {
            this.activity.audioPlayer.pause();
        }
        this.activity.onPause();
        this.activity.playbackHelper.pause();
        final VideoEffectActivity videoEffectActivity = this.activity;
        if (videoEffectActivity == null) {
            throw null;
        }
        StringBuilder sb = new StringBuilder(" -- - ");
        sb.append(videoEffectActivity.app.getSelectedMusic());
        Log.e("Sdsldjsakd", sb.toString());
        // The match checks for the substring anywhere in the path, so a name like "song.ogg.mp3"
        // also takes the conversion branch.
        if (videoEffectActivity.app.getSelectedMusic() == null || (!videoEffectActivity.app.getSelectedMusic().path.contains(".amr") && !videoEffectActivity.app.getSelectedMusic().path.contains(".ogg") && !videoEffectActivity.app.getSelectedMusic().path.contains(".acc"))) {
            videoEffectActivity.exportVideo();
        }
        else {
            final AudioConverter converter = AudioConverter.newBuilder(videoEffectActivity);
            converter.setFile(new File(videoEffectActivity.app.getSelectedMusic().path));
            converter.setFormat(AudioFormat.MP3);
            converter.callback = new VideoEffectFailureListener(videoEffectActivity);
            converter.callback.onFailure(new Exception("FFmpeg not loaded"));
        }
    }
}
