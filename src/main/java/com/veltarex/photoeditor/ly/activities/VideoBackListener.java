/*
 * Pauses video playback through the activity's playbackHelper and then navigates back.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

class VideoBackListener implements android.view.View.OnClickListener {
   final VideoEffectActivity activity;

   @Override
   public final void onClick(View view) {
      // Pausing comes first so playback is halted before onBackPressed may finish the activity.
      this.activity.playbackHelper.pause();
      this.activity.onBackPressed();
   }

   VideoBackListener(VideoEffectActivity activity) {
      this.activity = activity;
   }
}
