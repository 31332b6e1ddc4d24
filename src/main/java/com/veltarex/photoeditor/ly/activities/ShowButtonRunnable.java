package com.veltarex.photoeditor.ly.activities;

class ShowButtonRunnable implements Runnable {
    final TrimeAudioActivity activity;

    ShowButtonRunnable(TrimeAudioActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.endMarkerVisible = true;
        activity.endMarker.setAlpha(255);
    }
}
