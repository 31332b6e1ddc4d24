/*
 * Receives the callbacks of the final FFmpeg export run, the one OverlayFfmpegHandler starts.
 * onSuccess sets the activity's ready flag and onFinish reads it: when it is set, onFinish empties
 * the .lastvideos folder and opens ShareVideoActivity with the output path. onFailure clears the
 * flag, closes the progress dialog and shows a toast. onProgress turns FFmpeg's time= log value
 * into a percent of durationSeconds.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.veltarex.photoeditor.ly.Utill.AppStorage;

import java.io.File;
import java.util.Scanner;

class ExportFfmpegHandler extends ffmpeg.command.response.FfmpegResponseHandler
{

    final VideoEffectActivity activity;
    final String command[];
    final String outputPath;

    ExportFfmpegHandler(VideoEffectActivity videoeffectactivity, String as[], String s)
    {
        activity = videoeffectactivity;
        command = as;
        outputPath = s;
    }

    @Override
    public void onFailure(String s)
    {
        Log.e("tag", (new StringBuilder()).append("FAILED with output : ").append(s).toString());
        // the frames step before this one set the flag; a failed export is no ready video
        activity.ready = false;
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Video export failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish()
    {
        // ready is still true from the overlay step when this run starts, so the share screen is
        // skipped only because onFailure clears the flag first.
        if (activity.ready)
        {
            File file = new File(AppStorage.rootDir, ".lastvideos");
            if (file.exists())
            {
                for (File file1 : file.listFiles())
                {
                    file1.delete();
                }

            }
            Intent intent = new Intent(activity, ShareVideoActivity.class);
            intent.putExtra("filepath", outputPath);
            activity.startActivity(intent);
            Log.e("onFinish: ", "onFinish");
            activity.progressDialog.dismiss();
        }
    }

    @Override
    public void onProgress(String s)
    {
        Log.e(" FFMPEG_onProgress :", s);
        // The lookbehind takes only an h:m:s value after time=, so the split below always yields
        // three parts; lines without it return null and are ignored.
        s = (new Scanner(s)).findWithinHorizon(java.util.regex.Pattern.compile("(?<=time=)\\d+:\\d+:[\\d.]+"), 0);
        if (s != null)
        {
            String as[] = s.split(":");
            if (activity.durationSeconds != 0)
            {
                // Example: time=00:01:30.50 with durationSeconds 180 gives (0*3600 + 1*60 + 30.5)
                // / 180 * 100 = 50.28, and anything above 100 is capped at 100.
                float f = ((float)(Integer.parseInt(as[0]) * 3600 + Integer.parseInt(as[1]) * 60) + Float.parseFloat(as[2])) / (float)activity.durationSeconds * 100F;
                float f1 = 100F;
                if (f <= 100F)
                {
                    f1 = f;
                }
                s = String.valueOf(f1);
                // Only the text before the dot is kept, so 50.27778 shows as 50%.
                activity.progressText.setText((new StringBuilder()).append("Exporting Video (").append(s.substring(0, s.indexOf("."))).append("%)...").toString());
                Log.d("FFMPEG_PROGRESS: ", (new StringBuilder()).append("=======PROGRESS======== ").append(f1).toString());
                return;
            }
        }
    }

    @Override
    public void onSuccess(String s)
    {
        Log.e("tag", (new StringBuilder()).append("SUCCESS with output : ").append(s).toString());
        activity.ready = true;
    }

    @Override
    public void onStart()
    {
        Log.e("tag", (new StringBuilder()).append("Started command : ffmpeg ").append(command).toString());
    }
}
