/*
 * When the video reaches its end, pauses the background music and stores its position in
 * audioStartSeconds, truncated to whole seconds; 45300 ms becomes 45. VideoAudioMixTask later uses
 * that value as the music's start offset.
 */
package com.veltarex.photoeditor.ly.activities;

import android.media.MediaPlayer;
import android.util.Log;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
   final VideoEffectActivity activity;

   @Override
   public final void onCompletion(MediaPlayer mediaPlayer) {
      MediaPlayer player = this.activity.audioPlayer;
      if(player != null) {
         player.pause();
         VideoEffectActivity videoActivity = this.activity;
         videoActivity.audioStartSeconds = videoActivity.audioPlayer.getCurrentPosition() / 1000;
         Log.e("Sdsjdajhsd", " ---  " + this.activity.audioPlayer.getCurrentPosition());
      }

   }

   VideoCompletionListener(VideoEffectActivity activity) {
      this.activity = activity;
   }
}
