/*
 * When run, flags the end marker as visible and sets its alpha to 255, making it fully opaque.
 */
package com.veltarex.photoeditor.ly.activities;

class ShowEndMarkerRunnable implements Runnable {
    final TrimeAudioActivity activity;

    ShowEndMarkerRunnable(TrimeAudioActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.endMarkerVisible = true;
        activity.endMarker.setAlpha(255);
    }
}
