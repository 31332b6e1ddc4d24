/*
 * Wraps TrimeAudioActivity.refreshTimes in a Runnable so it can be posted to a handler or thread.
 */
package com.veltarex.photoeditor.ly.activities;

class RefreshTimesRunnable implements Runnable {
    final TrimeAudioActivity activity;

    RefreshTimesRunnable(TrimeAudioActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.refreshTimes();
    }
}
