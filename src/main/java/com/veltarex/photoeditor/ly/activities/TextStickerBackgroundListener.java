/*
 * Sets the text field's background to the color at the clicked position in
 * TextStickerActivity.bgColors.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;
import android.widget.AdapterView;

class TextStickerBackgroundListener implements android.widget.AdapterView.OnItemClickListener {
   final TextStickerActivity activity;

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      // The adapter position indexes bgColors directly, so a position past the array's end throws
      // ArrayIndexOutOfBoundsException.
      this.activity.editText.setBackgroundColor(TextStickerActivity.bgColors[position]);
   }

   TextStickerBackgroundListener(TextStickerActivity activity) {
      this.activity = activity;
   }
}
