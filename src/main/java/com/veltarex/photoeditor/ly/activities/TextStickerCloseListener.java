/*
 * Closes the text sticker screen when its view is clicked, by finishing the activity.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

class TextStickerCloseListener implements android.view.View.OnClickListener {
   final TextStickerActivity activity;

   @Override
   public final void onClick(View view) {
      this.activity.finish();
   }

   TextStickerCloseListener(TextStickerActivity activity) {
      this.activity = activity;
   }
}
