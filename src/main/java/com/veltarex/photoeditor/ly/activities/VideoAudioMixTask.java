package com.veltarex.photoeditor.ly.activities;

import android.os.AsyncTask;
import android.util.Log;

import com.veltarex.photoeditor.ly.Utill.AppStorage;

import java.io.File;

class VideoAudioMixTask extends AsyncTask {
   final VideoEffectActivity activity;

   @Override
   public Object doInBackground(Object[] params) {
      Log.e("aswdhsajdha ", " prev saved path -> " + this.activity.lastVideoPath);
      File tempDir = new File(AppStorage.rootDir, ".lastvideos");
      if(!tempDir.exists()) {
         tempDir.mkdirs();
      }

      this.activity.lastVideoPath = (new File(tempDir, "Mp3Tempvideo.mp4")).getAbsolutePath();
      int duration = VideoEffectActivity.mediaPlayerStatic.getDuration() / 1000;
      Log.e("MixAudioToVideo", " --- duration is: " + duration);
      String videoPath = this.activity.inputPath;
      // Arguments are joined with '&' and split back into the command array
      StringBuilder builder = new StringBuilder("-y&-ss&");
      builder.append(0);
      builder.append("&-t&");
      builder.append(duration);
      builder.append("&-i&");
      builder.append(videoPath);
      builder.append("&-ss&");
      builder.append(this.activity.frameIndex);
      builder.append("&-i&");
      builder.append(this.activity.app.getImageLoader().path);
      builder.append("&-map&0:0&-map&1:0&-acodec&copy&-vcodec&copy&-preset&ultrafast&-t&");
      builder.append(duration);
      builder.append("&");
      builder.append(this.activity.lastVideoPath);
      builder.append("");
      Log.e("MixAudioToVideo", " --- final script is : " + builder.toString());
      String[] command = builder.toString().split("&");
      if(command.length != 0) {
         VideoEffectActivity videoActivity = this.activity;
         String outputPath = videoActivity.lastVideoPath;
         if(media.ffmpeg.core.FfmpegExecutor.getInstance(videoActivity).isSupported()) {
            try {
               FfmpegExportCallback callback = new FfmpegExportCallback(videoActivity, outputPath);
               media.ffmpeg.core.FfmpegExecutor.getInstance(videoActivity).execute(command, callback);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

      return Boolean.TRUE;
   }

   VideoAudioMixTask(VideoEffectActivity activity) {
      this.activity = activity;
   }
}
