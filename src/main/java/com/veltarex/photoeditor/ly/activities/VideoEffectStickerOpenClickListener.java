/*
 * Opens the sticker panel. It hides the other tabs, shows the sticker layout and builds a new
 * StickerAdapter over the registered sticker ids on every click. It sets that adapter on the
 * recycler and gives it a VideoEffectStickerAddListener that holds the activity.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

import com.veltarex.photoeditor.ly.Utill.StickerRegistry;

import app.editor.adapter.StickerAdapter;

class VideoEffectStickerOpenClickListener implements View.OnClickListener {
    final VideoEffectActivity activity;

    VideoEffectStickerOpenClickListener(final VideoEffectActivity videoEffectActivity) {
        this.activity = videoEffectActivity;
    }

    @Override
    public final void onClick(final View view) {
        this.activity.hideTabs();
        this.activity.stickerLayout.setVisibility(View.VISIBLE);
        this.activity.stickerAdapter = new StickerAdapter(StickerRegistry.stickerIds, this.activity);
        this.activity.stickerRecycler.setAdapter(this.activity.stickerAdapter);
        this.activity.stickerAdapter.setListener(new VideoEffectStickerAddListener(this.activity));
    }
}
