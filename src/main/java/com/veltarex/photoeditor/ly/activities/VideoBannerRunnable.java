/*
 * Runnable that calls VideoEffectActivity's static loadBanner with the activity it was built for.
 */
package com.veltarex.photoeditor.ly.activities;

class VideoBannerRunnable
    implements Runnable
{
    final VideoEffectActivity activity;

    public void run()
    {
        VideoEffectActivity.loadBanner(activity);
    }

    VideoBannerRunnable(VideoEffectActivity videoeffectactivity)
    {
        activity = videoeffectactivity;
    }
}
