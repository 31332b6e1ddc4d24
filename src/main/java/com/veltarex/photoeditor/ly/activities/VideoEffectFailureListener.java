package com.veltarex.photoeditor.ly.activities;

import android.util.Log;

import media.editor.video.core.model.ConvertCallback;

class VideoEffectFailureListener implements ConvertCallback {
    final VideoEffectActivity activity;

    VideoEffectFailureListener(final VideoEffectActivity videoEffectActivity) {
        this.activity = videoEffectActivity;
    }

    @Override
    public void onFailure(final Exception ex) {
        Log.e("fail", ex.toString());
    }
}
