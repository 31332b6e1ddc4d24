/*
 * Click handler that first hides the editor's other tabs through hideTabs, then makes the frame
 * layout of VideoEffectActivity visible.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

class VideoEffectFrameOpenClickListener implements View.OnClickListener {
    final VideoEffectActivity activity;

    VideoEffectFrameOpenClickListener(final VideoEffectActivity videoEffectActivity) {
        this.activity = videoEffectActivity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.hideTabs();
        this.activity.frameLayout.setVisibility(View.VISIBLE);
    }
}
