/*
 * Once the video is ready, makes it loop and publishes its MediaPlayer in the static videoPlayer
 * field, which VideoAudioMixTask reads for the clip duration.
 */
package com.veltarex.photoeditor.ly.activities;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
   final VideoEffectActivity activity;

   @Override
   public void onPrepared(MediaPlayer player) {
      player.setLooping(true);
      VideoEffectActivity.videoPlayer = player;
   }

   VideoPreparedListener(VideoEffectActivity activity) {
      this.activity = activity;
   }
}
