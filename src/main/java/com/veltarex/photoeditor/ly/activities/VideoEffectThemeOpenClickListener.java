/*
 * Click handler that first hides the editor's other tabs through hideTabs, then makes the effect
 * layout of VideoEffectActivity visible.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

class VideoEffectThemeOpenClickListener implements View.OnClickListener {
    final VideoEffectActivity activity;

    VideoEffectThemeOpenClickListener(final VideoEffectActivity videoEffectActivity) {
        this.activity = videoEffectActivity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.hideTabs();
        this.activity.effectLayout.setVisibility(View.VISIBLE);
    }
}
