/*
 * Ad listener for the creations screen that hides the view with id dTextAdvertisment once an ad
 * request ends, whether it loaded or failed, so that text does not stay visible after either
 * outcome.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

import com.veltarex.photoeditor.ly.R;

class MyCreationAdListener extends com.google.android.gms.ads.AdListener {
    final MyCreationActivity activity;

    MyCreationAdListener(final MyCreationActivity myCreationActivity) {
        this.activity = myCreationActivity;
    }

    @Override
    public void onAdFailedToLoad(final com.google.android.gms.ads.LoadAdError m) {
        this.activity.findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        this.activity.findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
    }
}
