/*
 * Keeps the preview's video, background audio and theme animation paused or playing together, and
 * drives a self-rescheduling tick on the activity's handler. The paused flag is both the toggle
 * state that VideoPlayToggleListener reads and the stop signal for run. play posts
 * activity.playbackHelper with a delay of zoomLevel times 30 ms, rounded; for zoomLevel 1.5 that
 * is 45 ms.
 */
package com.veltarex.photoeditor.ly.activities;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.VideoView;

import com.veltarex.photoeditor.ly.Utill.FrameAnimator;

class PlaybackController implements Runnable {
   final VideoEffectActivity activity;
   boolean paused;

   public void pause() {
      VideoView videoView = this.activity.videoView;
      if(videoView != null) {
         videoView.pause();
      }

      MediaPlayer player = this.activity.audioPlayer;
      if(player != null) {
         player.pause();
      }

      FrameAnimator animator = this.activity.themeAnimator;
      if(animator != null) {
         animator.stop();
      }

      // pause removes no callbacks. A pending tick still runs once, then stops rescheduling
      // because paused is true.
      this.paused = true;
      this.activity.playPauseButton.setVisibility(View.VISIBLE);
   }

   public void play() {
      VideoView videoView = this.activity.videoView;
      if(videoView != null) {
         videoView.start();
      }

      MediaPlayer player = this.activity.audioPlayer;
      if(player != null) {
         player.start();
      }

      this.activity.playPauseButton.setVisibility(View.INVISIBLE);
      FrameAnimator animator = this.activity.themeAnimator;
      if(animator != null) {
         animator.start();
      }

      this.paused = false;
      VideoEffectActivity videoActivity = this.activity;
      // Pending posts of the helper are removed first, so repeated play calls do not start
      // parallel tick chains.
      PlaybackController helper = videoActivity.playbackHelper;
      if(helper != null) {
         Handler handler = videoActivity.handler;
         if(handler != null) {
            handler.removeCallbacks(helper);
         }
      }

      videoActivity = this.activity;
      videoActivity.handler.postDelayed(videoActivity.playbackHelper, (long)Math.round(videoActivity.zoomLevel * 30.0F));
   }

   @Override
   public void run() {
      // Keeps rescheduling itself until playback is paused
      if(!this.paused) {
         VideoEffectActivity videoActivity = this.activity;
         videoActivity.handler.postDelayed(videoActivity.playbackHelper, (long)Math.round(videoActivity.zoomLevel * 30.0F));
      }

   }

   PlaybackController(VideoEffectActivity activity) {
      this.activity = activity;
      this.paused = false;
   }
}
