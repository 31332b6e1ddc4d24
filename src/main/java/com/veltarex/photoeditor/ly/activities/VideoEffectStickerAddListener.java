package com.veltarex.photoeditor.ly.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.veltarex.photoeditor.ly.R;
import com.veltarex.photoeditor.ly.TextStrickers.ClgSingleFingerView;
import com.veltarex.photoeditor.ly.TextStrickers.StickerItem;
import com.veltarex.photoeditor.ly.TextStrickers.StickerTag;
import com.veltarex.photoeditor.ly.Utill.StickerHolder;

import app.editor.adapter.OnItemClickListener;

class VideoEffectStickerAddListener implements OnItemClickListener {
    final VideoEffectActivity activity;

    VideoEffectStickerAddListener(final VideoEffectActivity videoEffectActivity) {
        this.activity = videoEffectActivity;
    }

    @Override
    public final void onItemClick(final View view, final Integer n) {
        ++this.activity.frameCount;
        final Bitmap decodeResource = BitmapFactory.decodeResource(this.activity.getResources(), (int)n);
        this.activity.playbackHelper.pause();
        // The inflated sticker is the last child of the sticker container.
        final FrameLayout layout = (FrameLayout)this.activity.inflater.inflate(R.layout.raw_image_sticker, this.activity.stickerContainer);
        this.activity.stickerView = (ClgSingleFingerView)layout.getChildAt(layout.getChildCount() - 1);
        this.activity.stickerView.setTag(new StickerTag(StickerHolder.stickers.size(), ""));
        StickerHolder.stickers.add(new StickerItem(this.activity.stickerView, StickerHolder.stickers.size()));
        StickerHolder.selectedIndex = StickerHolder.stickers.size() - 1;
        this.activity.stickerView.setStickerDrawable(new BitmapDrawable(this.activity.getResources(), decodeResource));
        this.activity.stickerView.initSticker();
        for (int i = 0; i < StickerHolder.stickers.size(); ++i) {
            ((StickerItem) StickerHolder.stickers.get(i)).tag.hideControls();
        }
    }
}
