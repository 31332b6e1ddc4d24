/*
 * Builds and starts an ffmpeg command off the main thread that pairs the current video with the
 * selected music track. It writes the result to .lastvideos/Mp3Tempvideo.mp4 and records that path
 * in the activity's lastVideoPath. The music starts at audioStartSeconds, which
 * VideoCompletionListener updates. Both inputs are cut to the prepared player's duration. Results
 * go to FfmpegExportCallback, and the task itself always returns TRUE.
 */
package com.veltarex.photoeditor.ly.activities;

import android.os.AsyncTask;
import android.util.Log;

import com.veltarex.photoeditor.ly.Utill.AppStorage;

import java.io.File;
import java.util.Arrays;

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
      // videoPlayer is the static player stored by VideoPreparedListener, so the video must be
      // prepared first. Integer division drops the milliseconds, so 12750 ms becomes 12 s.
      int duration = VideoEffectActivity.videoPlayer.getDuration() / 1000;
      Log.e("MixAudioToVideo", " --- duration is: " + duration);
      String videoPath = this.activity.inputPath;
      // -y overwrites the previous temp file. Each -map keeps the first stream of its input, and
      // both streams are copied without re-encoding.
      String[] command = new String[]{"-y", "-ss", "0", "-t", String.valueOf(duration), "-i", videoPath,
              "-ss", String.valueOf(this.activity.audioStartSeconds), "-i", this.activity.app.getSelectedMusic().path,
              "-map", "0:0", "-map", "1:0", "-acodec", "copy", "-vcodec", "copy", "-preset", "ultrafast",
              "-t", String.valueOf(duration), this.activity.lastVideoPath};
      Log.e("MixAudioToVideo", " --- final script is : " + Arrays.toString(command));
      if(command.length != 0) {
         VideoEffectActivity videoActivity = this.activity;
         String outputPath = videoActivity.lastVideoPath;
         if(media.ffmpeg.core.FfmpegExecutor.getInstance(videoActivity).isSupported()) {
            try {
               FfmpegExportCallback callback = new FfmpegExportCallback(videoActivity, outputPath);
               media.ffmpeg.core.FfmpegExecutor.getInstance(videoActivity).execute(command, callback);
            } catch (Exception e) {
               // On a synchronous failure only the progress dialog is dismissed.
               e.printStackTrace();
               videoActivity.progressDialog.dismiss();
            }
         }
      }

      return Boolean.TRUE;
   }

   VideoAudioMixTask(VideoEffectActivity activity) {
      this.activity = activity;
   }
}
