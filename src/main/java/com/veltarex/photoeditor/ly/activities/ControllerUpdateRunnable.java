package com.veltarex.photoeditor.ly.activities;

class ControllerUpdateRunnable implements Runnable {
    final DecodeThread owner;

    ControllerUpdateRunnable(DecodeThread owner) {
        this.owner = owner;
    }

    public void run() {
        owner.activity.onAudioLoaded();
    }
}
