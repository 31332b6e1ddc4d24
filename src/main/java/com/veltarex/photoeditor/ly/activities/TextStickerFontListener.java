/*
 * Loads the font asset whose path sits at the clicked position in the activity's fontPaths and
 * applies it to the text field.
 */
package com.veltarex.photoeditor.ly.activities;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class TextStickerFontListener implements android.widget.AdapterView.OnItemClickListener {
   final TextStickerActivity activity;

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      TextStickerActivity stickerActivity = this.activity;
      // A new Typeface is created from assets on each click; createFromAsset throws if the path
      // does not name a readable font asset.
      Typeface typeface = Typeface.createFromAsset(stickerActivity.getAssets(), this.activity.fontPaths[position]);
      stickerActivity.editText.setTypeface(typeface);
   }

   TextStickerFontListener(TextStickerActivity activity) {
      this.activity = activity;
   }
}
