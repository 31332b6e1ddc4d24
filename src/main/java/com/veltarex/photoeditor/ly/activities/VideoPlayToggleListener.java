/*
 * Flips preview playback on each click, using the playback helper's paused flag to choose between
 * play and pause. playbackHelper must already exist.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;

class VideoPlayToggleListener implements android.view.View.OnClickListener {
   final VideoEffectActivity activity;

   @Override
   public final void onClick(View view) {
      PlaybackController helper = this.activity.playbackHelper;
      if(helper.paused) {
         helper.play();
      } else {
         helper.pause();
      }

   }

   VideoPlayToggleListener(VideoEffectActivity activity) {
      this.activity = activity;
   }
}
