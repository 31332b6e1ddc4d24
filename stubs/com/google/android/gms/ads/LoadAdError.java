// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads 19.x): the error a failed load reports.
package com.google.android.gms.ads;

public class LoadAdError {

    /**
     * No code or message, unlike the SDK's.
     */
    LoadAdError() {
    }
}
