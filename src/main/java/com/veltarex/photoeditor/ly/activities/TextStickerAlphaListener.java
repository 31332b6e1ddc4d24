/*
 * Applies the seek bar's progress as the text field's opacity and stores the raw progress in the
 * activity's index field.
 */
package com.veltarex.photoeditor.ly.activities;

import android.widget.SeekBar;

class TextStickerAlphaListener implements SeekBar.OnSeekBarChangeListener {
   final TextStickerActivity activity;

   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      TextStickerActivity stickerActivity = this.activity;
      // Dividing by 255 maps progress 255 to full opacity; for example 128 gives about 0.502.
      float alpha = progress / 255.0F;
      stickerActivity.editText.setAlpha(alpha);
      this.activity.index = progress;
   }

   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
   }

   TextStickerAlphaListener(TextStickerActivity activity) {
      this.activity = activity;
   }
}
