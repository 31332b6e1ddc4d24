package com.veltarex.photoeditor.ly.activities;

class OneImageEffectRunnable implements Runnable {
    final OneImageEffectActivity activity;

    public void run()
    {
        OneImageEffectActivity.loadBanner(activity);
    }

    OneImageEffectRunnable(OneImageEffectActivity activity)
    {
        super();
        this.activity = activity;
    }
}
