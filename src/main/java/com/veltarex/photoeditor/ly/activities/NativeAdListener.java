/*
 * Once a native ad has loaded, shows it in the share screen's template view, styled with the
 * activity's background, and hides the advertisement placeholder text.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

import com.veltarex.photoeditor.ly.R;
import com.veltarex.photoeditor.ly.nativetempltegoogle.TemplateStyle;
import com.veltarex.photoeditor.ly.nativetempltegoogle.TemplateStyleBuilder;
import com.veltarex.photoeditor.ly.nativetempltegoogle.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

class NativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final ShareVideoActivity activity;


    NativeAdListener(ShareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        TemplateStyleBuilder styles = new TemplateStyleBuilder();
        // The style reads the activity's background field at load time, so that field must be set
        // before an ad arrives.
        styles.setBackground(activity.background);
        TemplateStyle templateBackground = styles.build();
        TemplateView template = activity.findViewById(R.id.my_template);
        // The placeholder is hidden and the template made visible only here, on a successful load.
        activity.findViewById(R.id.dTextAdvertisment).setVisibility(View.GONE);
        template.setVisibility(View.VISIBLE);
        template.setTemplateData(templateBackground);
        template.setNativeAd(unifiedNativeAd);
    }
}
