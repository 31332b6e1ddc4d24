package com.veltarex.photoeditor.ly.activities;

import android.content.Intent;

class StartAdListener extends com.google.android.gms.ads.c_2
{
    final StartActivity activity;

    public void p()
    {
        activity.interstitialAd.a((new com.google.android.gms.ads.f_2()).a());
        activity.startActivity(new Intent(activity, MyCreationActivity.class));
    }

    public void v()
    {
    }

    public void w()
    {
    }

    StartAdListener(StartActivity startactivity)
    {
        activity = startactivity;
    }
}
