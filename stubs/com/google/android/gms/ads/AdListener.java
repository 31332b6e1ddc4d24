// Stand-in for Google Mobile Ads' AdListener (play-services-ads 19.x); all callbacks are no-ops to override.
package com.google.android.gms.ads;

public class AdListener {

    public AdListener() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }
}
