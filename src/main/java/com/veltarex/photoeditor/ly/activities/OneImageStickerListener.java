/*
 * Adds a sticker to the one-image editor when an item carrying a drawable resource id is picked.
 * It counts up frameCounter, decodes the resource to a bitmap, pauses the fade effect, and stops
 * and re-prepares the music. It then inflates a new sticker view into the sticker container,
 * registers it in the shared StickerRegistry list and marks it selected. Finally every registered
 * sticker's controls are hidden.
 */
package com.veltarex.photoeditor.ly.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;

import com.veltarex.photoeditor.ly.R;
import com.veltarex.photoeditor.ly.TextStrickers.ClgSingleFingerView;
import com.veltarex.photoeditor.ly.TextStrickers.StickerItem;
import com.veltarex.photoeditor.ly.TextStrickers.StickerTag;
import com.veltarex.photoeditor.ly.Utill.StickerRegistry;

import java.util.ArrayList;

class OneImageStickerListener implements app.editor.adapter.OnItemClickListener {
   final OneImageEffectActivity activity;

   @Override
   public final void onItemClick(View view, Integer resId) {
      ++this.activity.frameCounter;
      OneImageEffectActivity effectActivity = this.activity;
      Bitmap bitmap = BitmapFactory.decodeResource(effectActivity.getResources(), resId.intValue());
      FadeController controller = effectActivity.effectController;
      controller.pauseAndFadeIn();
      // Mode is set to 0 and any playing music is stopped before prepareMusic is called, all
      // through the controller's activity.
      OneImageEffectActivity controlledActivity = controller.activity;
      controlledActivity.mode = 0;
      MediaPlayer player = controlledActivity.musicPlayer;
      if(player != null) {
         player.stop();
      }

      controller.activity.prepareMusic();
      // Inflating into a non-null parent attaches the sticker and returns the container itself
      // rather than the new view, hence the child lookup below.
      FrameLayout container = (FrameLayout)effectActivity.inflater.inflate(R.layout.raw_image_sticker, effectActivity.stickerContainer);
      // The newly inflated sticker is the last child of the container
      effectActivity.currentSticker = (ClgSingleFingerView)container.getChildAt(container.getChildCount() - 1);
      // The tag index is the registry size before the add on the next line, so it matches the new
      // item's index: with two stickers already registered, tag, item and selectedIndex all get 2.
      effectActivity.currentSticker.setTag(new StickerTag(StickerRegistry.stickers.size(), ""));
      ArrayList stickers = StickerRegistry.stickers;
      stickers.add(new StickerItem(effectActivity.currentSticker, stickers.size()));
      StickerRegistry.selectedIndex = StickerRegistry.stickers.size() - 1;
      effectActivity.currentSticker.setImageDrawable(new BitmapDrawable(effectActivity.getResources(), bitmap));
      effectActivity.currentSticker.initView();

      // hideControls runs on every registered sticker, the one just added included.
      for(int index = 0; index < StickerRegistry.stickers.size(); ++index) {
         ((StickerItem)StickerRegistry.stickers.get(index)).view.hideControls();
      }

   }

   OneImageStickerListener(OneImageEffectActivity activity) {
      this.activity = activity;
   }
}
