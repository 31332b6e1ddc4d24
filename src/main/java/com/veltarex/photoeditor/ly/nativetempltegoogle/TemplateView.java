/*
 * Frame for a native ad. setTemplateData applies the style's background to this view; a style
 * built without one sets a null background. setNativeAd makes the view visible.
 */
package com.veltarex.photoeditor.ly.nativetempltegoogle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TemplateView extends FrameLayout {

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTemplateData(TemplateStyle style) {
        setBackground(style.getBackground());
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        setVisibility(View.VISIBLE);
    }
}
