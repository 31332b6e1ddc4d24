/*
 * Calls onAudioLoaded on the activity reached through the owning DecodeThread each time this
 * runnable is run.
 */
package com.veltarex.photoeditor.ly.activities;

class AudioLoadedRunnable implements Runnable {
    final DecodeThread owner;

    AudioLoadedRunnable(DecodeThread owner) {
        this.owner = owner;
    }

    public void run() {
        owner.activity.onAudioLoaded();
    }
}
