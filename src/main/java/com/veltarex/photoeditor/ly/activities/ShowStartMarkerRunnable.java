/*
 * When run, flags the start marker as visible and sets its alpha to 255, making it fully opaque.
 */
package com.veltarex.photoeditor.ly.activities;

class ShowStartMarkerRunnable implements Runnable {
    final TrimeAudioActivity activity;

    ShowStartMarkerRunnable(TrimeAudioActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.startMarkerVisible = true;
        activity.startMarker.setAlpha(255);
    }
}
