/*
 * Convert callback that logs the exception under the tag "fail" and shows a short "Video export
 * failed" toast on the activity it holds.
 */
package com.veltarex.photoeditor.ly.activities;

import android.util.Log;
import android.widget.Toast;

import app.editor.model.ConvertCallback;

class VideoEffectFailureListener implements ConvertCallback {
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
