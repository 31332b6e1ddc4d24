/*
 * Sets both the text color and the hint color of the text field to the entry at the clicked
 * position in TextStickerActivity.textColors, so typed and placeholder text match.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;
import android.widget.AdapterView;

class TextStickerColorListener implements android.widget.AdapterView.OnItemClickListener {
   final TextStickerActivity activity;

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      // position must be a valid index into textColors.
      int color = TextStickerActivity.textColors[position];
      this.activity.editText.setTextColor(color);
      int hintColor = TextStickerActivity.textColors[position];
      this.activity.editText.setHintTextColor(hintColor);
   }

   TextStickerColorListener(TextStickerActivity activity) {
      this.activity = activity;
   }
}
