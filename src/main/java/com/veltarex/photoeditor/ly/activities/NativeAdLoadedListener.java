package com.veltarex.photoeditor.ly.activities;

import com.veltarex.photoeditor.ly.R;
import com.veltarex.photoeditor.ly.nativetempltegoogle.TemplateAdBuilder;
import com.veltarex.photoeditor.ly.nativetempltegoogle.TemplateAdData;
import com.veltarex.photoeditor.ly.nativetempltegoogle.TemplateView;

class NativeAdLoadedListener
    implements com.google.android.gms.ads.formats.m
{
    final StartActivity activity;

    public void a(com.google.android.gms.ads.formats.n n)
    {
        TemplateAdBuilder templateadbuilder = new TemplateAdBuilder();
        templateadbuilder.setBackground(activity.background);
        TemplateAdData templateaddata = templateadbuilder.build();
        TemplateView templateview = (TemplateView)activity.findViewById(R.id.my_template);
        activity.findViewById(R.id.dBannerLayout).setVisibility(8);
        templateview.setVisibility(0);
        templateview.setTemplateData(templateaddata);
        templateview.setNativeAd(n);
    }

    NativeAdLoadedListener(StartActivity startactivity)
    {
        activity = startactivity;
    }
}
