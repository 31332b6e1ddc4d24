// Stand-in for Google Mobile Ads' UnifiedNativeAd (play-services-ads 19.x); the stand-in ad service never serves one.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
