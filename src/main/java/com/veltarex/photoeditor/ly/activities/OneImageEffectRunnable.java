package com.veltarex.photoeditor.ly.activities;

class OneImageEffectRunnable implements Runnable {
    final OneImageEffectActivity activity;

    public void run()
    {
        activity.playAudioTrack();
    }

    OneImageEffectRunnable(OneImageEffectActivity activity)
    {
        super();
        this.activity = activity;
    }
}
