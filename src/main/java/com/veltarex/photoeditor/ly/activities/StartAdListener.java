/*
 * Interstitial ad listener for StartActivity. Closing the ad requests a new ad, so one is loading
 * for a later show, then opens MyCreationActivity; loaded and opened events do nothing.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.Intent;

class StartAdListener extends com.google.android.gms.ads.AdListener
{
    final StartActivity activity;

    public void onAdClosed()
    {
        activity.interstitialAd.loadAd((new com.google.android.gms.ads.AdRequest.Builder()).build());
        activity.startActivity(new Intent(activity, MyCreationActivity.class));
    }

    public void onAdLoaded()
    {
    }

    public void onAdOpened()
    {
    }

    StartAdListener(StartActivity startactivity)
    {
        activity = startactivity;
    }
}
