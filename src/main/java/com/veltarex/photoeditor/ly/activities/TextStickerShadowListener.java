/*
 * Gives the text field a black drop shadow when the view is clicked.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

import com.veltarex.photoeditor.ly.R;

class TextStickerShadowListener implements android.view.View.OnClickListener {
   final TextStickerActivity activity;

   @Override
   public final void onClick(View view) {
      // Radius 3 with dx -1 and dy 1 casts the shadow one pixel left and one down; repeat clicks
      // reapply the same layer.
      float radius = 3.0F;
      float dx = -1.0F;
      byte dy = 1;
      int color = this.activity.getResources().getColor(R.color.black);
      this.activity.editText.setShadowLayer(radius, dx, (float)dy, color);
   }

   TextStickerShadowListener(TextStickerActivity activity) {
      this.activity = activity;
   }
}
