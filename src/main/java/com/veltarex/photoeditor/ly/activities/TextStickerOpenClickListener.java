/*
 * Click handler that opens TextStickerActivity from the video effect screen. Tabs are hidden and
 * playback is paused first, and the result comes back to the activity under request code 5555.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.Intent;
import android.view.View;

class TextStickerOpenClickListener implements View.OnClickListener {
    final VideoEffectActivity activity;

    TextStickerOpenClickListener(final VideoEffectActivity videoEffectActivity) {
        this.activity = videoEffectActivity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.hideTabs();
        this.activity.playbackHelper.pause();
        this.activity.startActivityForResult(new Intent(this.activity, TextStickerActivity.class), 5555);
    }
}
