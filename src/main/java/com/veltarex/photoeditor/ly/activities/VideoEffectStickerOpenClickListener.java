package com.veltarex.photoeditor.ly.activities;

import android.view.View;

import com.veltarex.photoeditor.ly.Utill.StickerHolder;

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
        this.activity.themeRenderer = new StickerAdapter(StickerHolder.context, this.activity);
        this.activity.stickerRecycler.a(this.activity.themeRenderer);
        this.activity.themeRenderer.setListener(new VideoEffectStickerAddListener(this.activity));
    }
}
