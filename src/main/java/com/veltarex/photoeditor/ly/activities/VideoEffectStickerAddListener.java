/*
 * Adds an image sticker to the video effect screen when an item is picked. The item's Integer is
 * decoded as a drawable resource, and a new sticker view is inflated into the container. The view
 * is registered in the shared StickerRegistry list, marked as selected and given the bitmap.
 * Playback is paused while this happens.
 */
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
import com.veltarex.photoeditor.ly.Utill.StickerRegistry;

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
        // The tag index equals the list size before the add, so it matches the index of the
        // StickerItem appended next; with 2 stickers already present, both are 2.
        this.activity.stickerView.setTag(new StickerTag(StickerRegistry.stickers.size(), ""));
        StickerRegistry.stickers.add(new StickerItem(this.activity.stickerView, StickerRegistry.stickers.size()));
        StickerRegistry.selectedIndex = StickerRegistry.stickers.size() - 1;
        this.activity.stickerView.setImageDrawable(new BitmapDrawable(this.activity.getResources(), decodeResource));
        this.activity.stickerView.initView();
        // Hides the controls on every registered sticker, including the one just added.
        for (int i = 0; i < StickerRegistry.stickers.size(); ++i) {
            ((StickerItem) StickerRegistry.stickers.get(i)).view.hideControls();
        }
    }
}
