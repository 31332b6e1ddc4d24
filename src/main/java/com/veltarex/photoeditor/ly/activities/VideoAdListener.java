package com.veltarex.photoeditor.ly.activities;

import com.veltarex.photoeditor.ly.R;

class VideoAdListener extends com.google.android.gms.ads.c_2
{
    final VideoEffectActivity activity;

    VideoAdListener(VideoEffectActivity videoeffectactivity)
    {
        activity = videoeffectactivity;
    }

    public void a(com.google.android.gms.ads.m m)
    {
        activity.findViewById(R.id.dTextAdvertisment).setVisibility(8);
    }

    public void v()
    {
        activity.findViewById(R.id.dTextAdvertisment).setVisibility(8);
    }
}
