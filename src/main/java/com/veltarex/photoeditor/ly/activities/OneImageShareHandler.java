/*
 * Handles the ffmpeg overlay pass started by OneImageOverlayHandler and, when it succeeds, hands
 * the finished video to ShareVideoActivity. As in the first pass, onSuccess only sets the
 * activity's overlaySucceeded flag, and onFinish acts on it. It clears the .lastvideos temp
 * folder, starts the share screen with the output path and dismisses the processing dialog.
 * Progress shows as an exporting percentage. Failure dismisses the dialog and shows a toast.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.veltarex.photoeditor.ly.Utill.AppStorage;

import java.io.File;
import java.util.Scanner;
import java.util.regex.Pattern;

class OneImageShareHandler extends ffmpeg.command.response.FfmpegResponseHandler {
   final OneImageEffectActivity activity;
   final String[] command;
   final String outputPath;

   @Override
   public void onFinish() {
      if(this.activity.overlaySucceeded) {
         // Every file directly inside .lastvideos is deleted. Subfolders are not recursed into,
         // and the delete results are ignored.
         File tempDir = new File(AppStorage.rootDir, ".lastvideos");
         if(tempDir.exists()) {
            int index = 0;
            File[] files = tempDir.listFiles();

            for(int count = files.length; index < count; ++index) {
               File file = files[index];
               file.delete();
            }
         }

         Intent intent = new Intent(this.activity, ShareVideoActivity.class);
         // The output path travels under the extra key filepath, so the receiving screen must read
         // that same key.
         intent.putExtra("filepath", outputPath);
         this.activity.startActivity(intent);
         // The dialog is dismissed after the new screen is requested. This and onFailure are the
         // two places this handler dismisses it.
         this.activity.processingDialog.dismiss();
         Log.e("onFinish: ", "onFinish");
      }
   }

   OneImageShareHandler(OneImageEffectActivity activity, String[] command, String outputPath) {
      this.activity = activity;
      this.command = command;
      this.outputPath = outputPath;
   }

   @Override
   public void onProgress(String message) {
      Log.e(" FFMPEG_onProgress :", message);
      // ffmpeg reports the elapsed time as hh:mm:ss.xx
      String time = new Scanner(message).findWithinHorizon(Pattern.compile("(?<=time=)\\d+:\\d+:[\\d.]+"), 0);
      if(time != null) {
         String[] parts = time.split(":");
         // This is the same conversion as the render pass. For example, time=00:00:45.00 with a
         // 90-second duration shows 50%, and a zero duration skips the update.
         if(this.activity.durationSeconds != 0) {
            int hourSeconds = Integer.parseInt(parts[0]) * 3600;
            float seconds = Integer.parseInt(parts[1]) * 60 + hourSeconds;
            float fraction = (Float.parseFloat(parts[2]) + seconds) / this.activity.durationSeconds;
            float percent = 100.0F;
            float progress = fraction * 100.0F;
            if(progress <= 100.0F) {
               percent = progress;
            }

            String percentText = String.valueOf(percent);
            this.activity.processText.setText("Exporting Video (" + percentText.substring(0, percentText.indexOf(".")) + "%)...");
            Log.d("FFMPEG_PROGRESS: ", "=======PROGRESS======== " + percent);
         }
      }

   }

   @Override
   public void onFailure(String message) {
      Log.e("tag", "FAILED with output : " + message);
      this.activity.processingDialog.dismiss();
      Toast.makeText(this.activity, "Video export failed", Toast.LENGTH_SHORT).show();
   }

   @Override
   public void onSuccess(String message) {
      Log.e("tag", "SUCCESS with output : " + message);
      this.activity.overlaySucceeded = true;
   }

   @Override
   public void onStart() {
      Log.e("tag", "Started command : ffmpeg " + this.command);
   }
}
