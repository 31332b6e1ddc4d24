package com.veltarex.photoeditor.ly.activities;

import android.app.ProgressDialog;

class AudioProgressListener implements app.editor.audio.AudioDecodeListener {
    final TrimeAudioActivity activity;

    AudioProgressListener(TrimeAudioActivity activity) {
        this.activity = activity;
    }

    // Updates the dialog at most every 100 ms; the result tells the loader whether to keep going
    public final boolean reportProgress(double ratio) {
        long now = System.currentTimeMillis();
        if (now - activity.lastProgressTime > 100L) {
            ProgressDialog log = activity.progressDialog;
            double max = log.getMax();
            Double.isNaN(max);
            log.setProgress((int) (max * ratio));
            activity.lastProgressTime = now;
        }
        return activity.keepLoading;
    }
}
