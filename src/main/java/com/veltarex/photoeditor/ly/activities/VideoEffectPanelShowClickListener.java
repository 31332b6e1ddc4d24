package com.veltarex.photoeditor.ly.activities;

import android.view.View;

class VideoEffectPanelShowClickListener implements View.OnClickListener {
    final VideoEffectActivity activity;

    VideoEffectPanelShowClickListener(final VideoEffectActivity videoEffectActivity) {
        this.activity = videoEffectActivity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.hideTabs();
        this.activity.effectLayout.setVisibility(View.VISIBLE);
    }
}
