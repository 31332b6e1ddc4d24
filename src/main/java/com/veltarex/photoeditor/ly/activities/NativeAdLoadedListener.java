/*
 * When a native ad loads, it replaces StartActivity's banner area with a template view. The
 * template style takes the activity's background, dBannerLayout is hidden, and the template view
 * is shown and given the style and then the ad.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

import com.veltarex.photoeditor.ly.R;
import com.veltarex.photoeditor.ly.nativetempltegoogle.TemplateStyleBuilder;
import com.veltarex.photoeditor.ly.nativetempltegoogle.TemplateStyle;
import com.veltarex.photoeditor.ly.nativetempltegoogle.TemplateView;

class NativeAdLoadedListener
    implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{
    final StartActivity activity;

    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd n)
    {
        TemplateStyleBuilder templateadbuilder = new TemplateStyleBuilder();
        templateadbuilder.setBackground(activity.background);
        TemplateStyle templateaddata = templateadbuilder.build();
        TemplateView templateview = (TemplateView)activity.findViewById(R.id.my_template);
        // The banner layout is hidden here, so after a native ad loads only the template view
        // shows.
        activity.findViewById(R.id.dBannerLayout).setVisibility(View.GONE);
        templateview.setVisibility(View.VISIBLE);
        templateview.setTemplateData(templateaddata);
        templateview.setNativeAd(n);
    }

    NativeAdLoadedListener(StartActivity startactivity)
    {
        activity = startactivity;
    }
}
