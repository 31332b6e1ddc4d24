package com.veltarex.photoeditor.ly.activities;

class EnableViewRunnable implements Runnable {
    final TrimeAudioActivity activity;

    EnableViewRunnable(TrimeAudioActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.startMarkerVisible = true;
        activity.startMarker.setAlpha(255);
    }
}
