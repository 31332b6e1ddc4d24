package com.veltarex.photoeditor.ly.activities;

class VideoEffectRunnable
    implements Runnable
{
    final VideoEffectActivity activity;

    public void run()
    {
        VideoEffectActivity.loadBanner(activity);
    }

    VideoEffectRunnable(VideoEffectActivity videoeffectactivity)
    {
        activity = videoeffectactivity;
    }
}
