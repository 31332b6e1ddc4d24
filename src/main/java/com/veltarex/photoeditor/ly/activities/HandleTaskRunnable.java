package com.veltarex.photoeditor.ly.activities;

class HandleTaskRunnable implements Runnable {
    final TrimeAudioActivity activity;

    HandleTaskRunnable(TrimeAudioActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.refreshTimes();
    }
}
