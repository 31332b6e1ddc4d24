/*
 * Reacts to the first ffmpeg render of a one-image effect video and, once it has succeeded, starts
 * a second ffmpeg pass that overlays a saved PNG on that render. onSuccess only records success in
 * the activity's renderSucceeded flag, and onFinish reads that flag, so the overlay starts only if
 * the flag is true when the run finishes. Progress messages become a percentage shown in the
 * activity's processText. Failures dismiss the processing dialog. The second pass reports to
 * OneImageShareHandler, which receives the same command and the output path.
 */
package com.veltarex.photoeditor.ly.activities;

import android.util.Log;
import android.widget.Toast;

import com.veltarex.photoeditor.ly.Utill.AppStorage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;
import java.util.regex.Pattern;

class OneImageOverlayHandler extends ffmpeg.command.response.FfmpegResponseHandler {
   final OneImageEffectActivity activity;
   final String inputPath;

   @Override
   public void onFinish() {
      if(this.activity.renderSucceeded) {
         Log.d("Finish", "Video finished");
         this.activity.processText.setText("Merging....");
         // Output goes to a fixed folder under AppStorage.rootDir. The second-resolution timestamp
         // in the name keeps separate exports from sharing a file name unless they start within
         // the same second.
         File outputDir = new File(AppStorage.rootDir, "Wedding Video Editor");
         if(!outputDir.exists()) {
            outputDir.mkdirs();
            outputDir.mkdir();
         }

         String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date());
         File outputFile = new File(outputDir, "WeddingEffectVideo" + timeStamp + ".mp4");
         // The filter loads bitmap_temp.png as a movie source and scales it to the video's size
         // with scale2ref. It then sets its sample aspect ratio to 1 and overlays it at x=1, flush
         // with the bottom edge. The enable expression hides it between 10 and 210 seconds. The
         // video is re-encoded with libx264 at CRF 24.
         File watermarkFile = new File(AppStorage.rootDir, "bitmap_temp.png");
         OneImageEffectActivity effectActivity = this.activity;
         // Overlays the rendered bitmap on the video
         String[] command = new String[]{"-i", inputPath, "-filter_complex", "movie=" + watermarkFile.getAbsolutePath() + "[watermark];[watermark][0]scale2ref=iw:ih[wm][v];[wm]setsar=1[logo];[v][logo] overlay=1:main_h-overlay_h-1:enable=not(between'(t," + 10 + ",210)') ", "-c:v", "libx264", "-crf", "24", "-preset", "ultrafast", outputFile.getAbsolutePath()};
         String outputPath = outputFile.getAbsolutePath();
         // On a device the executor reports as unsupported, only a toast is shown and no second
         // pass runs.
         if(media.ffmpeg.core.FfmpegExecutor.getInstance(effectActivity).isSupported()) {
            try {
               media.ffmpeg.core.FfmpegExecutor.getInstance(effectActivity).execute(command, new OneImageShareHandler(effectActivity, command, outputPath));
            } catch (Exception e) {
               // A synchronous exception from execute ends the export here, with the same dialog
               // dismissal and toast as onFailure.
               Log.e("tag", "execFFmpegBinary_overlay: " + e.getMessage());
               effectActivity.processingDialog.dismiss();
               Toast.makeText(effectActivity, "Video export failed", Toast.LENGTH_SHORT).show();
            }
         } else {
            Toast.makeText(effectActivity, "Your Device is not Supported", Toast.LENGTH_SHORT).show();
         }
      }
   }

   OneImageOverlayHandler(OneImageEffectActivity activity, String inputPath) {
      this.activity = activity;
      this.inputPath = inputPath;
   }

   @Override
   public void onProgress(String message) {
      Log.e(" FFMPEG onProgress :", message);
      // ffmpeg reports the elapsed time as hh:mm:ss.xx
      String time = new Scanner(message).findWithinHorizon(Pattern.compile("(?<=time=)\\d+:\\d+:[\\d.]+"), 0);
      // Messages without a time= field leave the text unchanged.
      if(time != null) {
         String[] parts = time.split(":");
         // A zero duration skips the update, which also avoids dividing by zero.
         if(this.activity.durationSeconds != 0) {
            // Example: time=00:01:30.50 with durationSeconds 180 gives 0 + 60 seconds, plus 30.5,
            // which is 90.5. Divided by 180 that is 0.5028, so progress is 50.28 and the text
            // shows 50%.
            int hourSeconds = Integer.parseInt(parts[0]) * 3600;
            float seconds = Integer.parseInt(parts[1]) * 60 + hourSeconds;
            float fraction = (Float.parseFloat(parts[2]) + seconds) / this.activity.durationSeconds;
            float percent = 100.0F;
            float progress = fraction * 100.0F;
            // Values above 100 stay at 100.
            if(progress <= 100.0F) {
               percent = progress;
            }

            String percentText = String.valueOf(percent);
            // The percentage is cut at the decimal point rather than rounded, so 50.99 shows as
            // 50.
            this.activity.processText.setText("Rendering Video (" + percentText.substring(0, percentText.indexOf(".")) + "%)...");
            Log.d("FFMPEG_PROGRESS: ", "=======PROGRESS======== " + percent);
         }
      }

   }

   @Override
   public void onFailure(String message) {
      Log.e(" FFMPEG Failed :", message);
      this.activity.processingDialog.dismiss();
      Toast.makeText(this.activity, "Video export failed", Toast.LENGTH_SHORT).show();
   }

   @Override
   public void onSuccess(String message) {
      Log.d("Success", "Video completed");
      // This only records success. The overlay pass waits for onFinish.
      this.activity.renderSucceeded = true;
   }

   @Override
   public void onStart() {
      Log.e(" FFMPEG onStart :", "ffmpeg comamnd run");
   }
}
