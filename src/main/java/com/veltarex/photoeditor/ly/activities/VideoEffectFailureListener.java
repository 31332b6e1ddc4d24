package com.veltarex.photoeditor.ly.activities;

import android.util.Log;
import android.widget.Toast;

import app.editor.model.AudioLoader;

class VideoEffectFailureListener implements AudioLoader {
    final VideoEffectActivity activity;

    VideoEffectFailureListener(final VideoEffectActivity videoEffectActivity) {
        this.activity = videoEffectActivity;
    }

    @Override
    public void onFailure(final Exception ex) {
        Log.e("fail", ex.toString());
        Toast.makeText(activity, "Video export failed", Toast.LENGTH_SHORT).show();
    }
}
