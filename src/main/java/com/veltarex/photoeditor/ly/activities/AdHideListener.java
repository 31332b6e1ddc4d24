package com.veltarex.photoeditor.ly.activities;

import com.veltarex.photoeditor.ly.R;

class AdHideListener extends com.google.android.gms.ads.c_2
{
    final OneImageEffectActivity activity;

    @Override
    public void a(com.google.android.gms.ads.m m1)
    {
        activity.findViewById(R.id.dTextAdvertisment).setVisibility(8);
    }

    @Override
    public void v()
    {
        activity.findViewById(R.id.dTextAdvertisment).setVisibility(8);
    }

    AdHideListener(OneImageEffectActivity activity)
    {
        super();
        this.activity = activity;
    }
}
