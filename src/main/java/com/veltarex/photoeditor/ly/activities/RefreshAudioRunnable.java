/*
 * Prepares the activity's music again, then resumes the effect controller with a fade-out,
 * reaching both through the copy thread.
 */
package com.veltarex.photoeditor.ly.activities;

class RefreshAudioRunnable implements Runnable {
    final CopyRawAudioThread owner;

    RefreshAudioRunnable(CopyRawAudioThread thread) {
        owner = thread;
    }

    public void run() {
        owner.activity.prepareMusic();
        owner.activity.effectController.resumeAndFadeOut();
    }
}
