/*
 * Hides VideoEffectActivity's dTextAdvertisment view whether the ad loaded or failed, so the text
 * is gone after either result.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

import com.veltarex.photoeditor.ly.R;

class VideoAdListener extends com.google.android.gms.ads.AdListener
{
    final VideoEffectActivity activity;

    VideoAdListener(VideoEffectActivity videoeffectactivity)
    {
        activity = videoeffectactivity;
    }

    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError m)
    {
        activity.findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
    }

    public void onAdLoaded()
    {
        activity.findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
    }
}
