/*
 * When an ad fails to load, hides the share screen's ad layout and advertisement label.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

import com.veltarex.photoeditor.ly.R;
import com.google.android.gms.ads.AdListener;

class ShareAdListener extends AdListener {
    final ShareVideoActivity activity;

    ShareAdListener(ShareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        activity.findViewById(R.id.layout).setVisibility(View.GONE);
        activity.findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
    }
}
