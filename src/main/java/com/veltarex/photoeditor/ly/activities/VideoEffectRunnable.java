package com.veltarex.photoeditor.ly.activities;

class VideoEffectRunnable
    implements Runnable
{
    final VideoEffectActivity activity;

    public void run()
    {
        activity.loadThemes();
    }

    VideoEffectRunnable(VideoEffectActivity videoeffectactivity)
    {
        activity = videoeffectactivity;
    }
}
