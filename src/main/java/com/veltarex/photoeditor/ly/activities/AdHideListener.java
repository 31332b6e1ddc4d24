/*
 * Ad listener that hides the activity's advertisement placeholder text once an ad request ends,
 * whether the ad loaded or failed, so the label never stays on screen.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

import com.veltarex.photoeditor.ly.R;

class AdHideListener extends com.google.android.gms.ads.AdListener
{
    final OneImageEffectActivity activity;

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError m1)
    {
        activity.findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded()
    {
        activity.findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
    }

    AdHideListener(OneImageEffectActivity activity)
    {
        super();
        this.activity = activity;
    }
}
