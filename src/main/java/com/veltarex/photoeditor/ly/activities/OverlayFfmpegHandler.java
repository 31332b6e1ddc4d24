/*
 * Handles the callbacks of one FFmpeg run and then starts the export run that adds an overlay
 * image. onSuccess sets the activity's ready flag. When the flag is set, onFinish builds the
 * overlay command and runs it with an ExportFfmpegHandler, which takes over progress and
 * completion. onFailure closes the progress dialog and shows a toast, and onProgress shows the
 * percent rendered.
 */
package com.veltarex.photoeditor.ly.activities;

import android.util.Log;
import android.widget.Toast;

import cn.jzvd.PathUtils;
import com.veltarex.photoeditor.ly.Utill.AppStorage;

import java.util.Scanner;

class OverlayFfmpegHandler extends ffmpeg.command.response.FfmpegResponseHandler
{
    final VideoEffectActivity activity;
    /**
     * Video file used as the -i input of the overlay command built in onFinish.
     */
    final String inputPath;

    @Override
    public void onFailure(String s)
    {
        Log.e("FAILED with output : ", s);
        activity.progressDialog.dismiss();
        Toast.makeText(activity, "Video export failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFinish()
    {
        if (activity.ready)
        {
            activity.progressText.setText("Merging....");
            String s = PathUtils.newVideoPath(activity);
            java.io.File file = new java.io.File(AppStorage.rootDir, "bitmap_temp.png");
            VideoEffectActivity videoeffectactivity = activity;
            // Eleven arguments: the input, the filter graph, libx264 encoding at CRF 24 with the
            // ultrafast preset, and the output path last.
            java.lang.String as[] = new java.lang.String[11];
            as[0] = "-i";
            as[1] = inputPath;
            as[2] = "-filter_complex";
            // The movie source loads the PNG and scale2ref resizes it to the video's width and
            // height. setsar=1 gives square pixels, and overlay places the image 1 pixel from the
            // left and bottom edges. The enable expression turns it off while t is between
            // durationSeconds and 210.
            as[3] = (new StringBuilder()).append("movie=").append(file.getAbsolutePath()).append("[watermark];[watermark][0]scale2ref=iw:ih[wm][v];[wm]setsar=1[logo];[v][logo] overlay=1:main_h-overlay_h-1:enable=not(between'(t,").append(activity.durationSeconds).append(",210)') ").toString();
            as[4] = "-c:v";
            as[5] = "libx264";
            as[6] = "-crf";
            as[7] = "24";
            as[8] = "-preset";
            as[9] = "ultrafast";
            as[10] = s;
            // If the executor reports FFmpeg as unsupported, no command runs and only a toast is
            // shown.
            if (media.ffmpeg.core.FfmpegExecutor.getInstance(videoeffectactivity).isSupported())
            {
                try
                {
                    // ExportFfmpegHandler gets the same argument array and output path, and it
                    // opens the share screen with that path.
                    media.ffmpeg.core.FfmpegExecutor.getInstance(videoeffectactivity).execute(as, new ExportFfmpegHandler(videoeffectactivity, as, s));
                }
                catch (Exception e)
                {
                    Log.e("tag", (new StringBuilder()).append("execFFmpegBinary_overlay: ").append(e.getMessage()).toString());
                }
            } else
            {
                Toast.makeText(videoeffectactivity, "Your Device is not Supported", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onProgress(String s)
    {
        try {
            Log.e(" FFMPEG_onProgress :", s);
            // This pattern can match an empty value or one without three colon-separated parts,
            // and parsing that throws; the inner catch absorbs it and leaves the text unchanged.
            s = (new Scanner(s)).findWithinHorizon(java.util.regex.Pattern.compile("(?<=time=)[\\d:.]*"), 0);
            if (s != null)
            {
                String as[] = s.split(":");
                try
                {
                    if (activity.durationSeconds != 0)
                    {
                        float f = ((float)(Integer.parseInt(as[0]) * 3600 + Integer.parseInt(as[1]) * 60) + Float.parseFloat(as[2])) / (float)activity.durationSeconds * 100F;
                        float f1 = 100F;
                        if (f <= 100F)
                        {
                            f1 = f;
                        }
                        s = String.valueOf(f1);
                        activity.progressText.setText((new StringBuilder()).append("Rendering Video (").append(s.substring(0, s.indexOf("."))).append("%)...").toString());
                        Log.d("FFMPEG_PROGRESS: ", (new StringBuilder()).append("=======PROGRESS======== ").append(f1).toString());
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String s)
    {
        Log.e("SUCCESS with  ", s);
        activity.ready = true;
    }

    @Override
    public void onStart()
    {
        Log.e("Started command ", " ffmpeg ");
    }

    OverlayFfmpegHandler(VideoEffectActivity videoeffectactivity, String s)
    {
        activity = videoeffectactivity;
        inputPath = s;
    }
}
