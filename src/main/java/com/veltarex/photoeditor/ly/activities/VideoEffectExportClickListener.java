package com.veltarex.photoeditor.ly.activities;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.veltarex.photoeditor.ly.TextStrickers.StickerItem;
import com.veltarex.photoeditor.ly.Utill.AudioConverter;
import com.veltarex.photoeditor.ly.Utill.StickerHolder;

import java.io.File;

import app.editor.model.AudioFormat;

class VideoEffectExportClickListener implements View.OnClickListener {
    final VideoEffectActivity activity;

    VideoEffectExportClickListener(final VideoEffectActivity videoEffectActivity) {
        this.activity = videoEffectActivity;
    }

    @Override
    public final void onClick(final View view) {
        for (int i = 0; i < StickerHolder.stickers.size(); ++i) {
            ((StickerItem) StickerHolder.stickers.get(i)).tag.hideControls();
        }
        final MediaPlayer audioPlayer = this.activity.audioPlayer;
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
        if (videoEffectActivity.app.getSelectedMusic() == null || (!videoEffectActivity.app.getSelectedMusic().artist.contains(".amr") && !videoEffectActivity.app.getSelectedMusic().artist.contains(".ogg") && !videoEffectActivity.app.getSelectedMusic().artist.contains(".acc"))) {
            videoEffectActivity.exportVideo();
        }
        else {
            final AudioConverter converter = AudioConverter.with(videoEffectActivity);
            converter.setFile(new File(videoEffectActivity.app.getSelectedMusic().artist));
            converter.setFormat(AudioFormat.MP3);
            converter.listener = new VideoEffectFailureListener(videoEffectActivity);
            converter.listener.onFailure(new Exception("FFmpeg not loaded"));
        }
    }
}
