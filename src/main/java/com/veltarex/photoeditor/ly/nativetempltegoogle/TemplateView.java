package com.veltarex.photoeditor.ly.nativetempltegoogle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends FrameLayout {
    private UnifiedNativeAd nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTemplateData(TemplateStyle style) {
        if (style != null && style.getBackground() != null) {
            setBackground(style.getBackground());
        }
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        this.nativeAd = ad;
        setVisibility(View.VISIBLE);
    }
}
