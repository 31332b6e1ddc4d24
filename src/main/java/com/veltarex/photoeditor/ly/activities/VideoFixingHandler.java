/*
 * Handles the callbacks of an FFmpeg run on the source video and then sets up the rest of
 * VideoEffectActivity's editing screen. onProgress shows the percent done in processText, and
 * onSuccess and onFailure both close processDialog. onFinish does not check for success. It
 * creates the full-screen progressDialog and progressText that the export handlers use,
 * initializes the views, unpacks missing theme folders from assets, then loads the themes and
 * selects the current one.
 */
package com.veltarex.photoeditor.ly.activities;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.jzvd.PathUtils;
import com.veltarex.photoeditor.ly.R;
import com.veltarex.photoeditor.ly.Utill.ZipExtractor;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;

class VideoFixingHandler extends ffmpeg.command.response.FfmpegResponseHandler
{

    final VideoEffectActivity activity;

    public void onFailure(String s)
    {
        Log.e(" FFMPEG Failed :", s);
        activity.processDialog.dismiss();
    }

    public void onProgress(String s)
    {
        try
        {
            Log.e(" FFMPEG onProgress :", s);
            // The match may be empty or lack three parts; any parse error is caught below and only
            // printed.
            s = (new Scanner(s)).findWithinHorizon(java.util.regex.Pattern.compile("(?<=time=)[\\d:.]*"), 0);
            if (s != null)
            {
                String as[] = s.split(":");
                if (activity.durationSeconds != 0)
                {
                    // Example: time=00:00:45.00 with durationSeconds 60 gives 45 / 60 * 100 = 75,
                    // shown as Video Fixing....75%; values above 100 are capped.
                    float f = ((float)(Integer.parseInt(as[0]) * 3600 + Integer.parseInt(as[1]) * 60) + Float.parseFloat(as[2])) / (float)activity.durationSeconds * 100F;
                    float f1 = 100F;
                    if (f <= 100F)
                    {
                        f1 = f;
                    }
                    s = String.valueOf(f1);
                    activity.processText.setText((new StringBuilder()).append("Video Fixing....").append(s.substring(0, s.indexOf("."))).append("%").toString());
                    Log.d("FFMPEG_PROGRESS: ", (new StringBuilder()).append("=======PROGRESS======== ").append(f1).toString());
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void onStart()
    {
        Log.e(" FFMPEG onStart :", "=====>>");
    }

    public void onSuccess(String s)
    {
        Log.d("Success", "Video completed");
        activity.processDialog.dismiss();
    }

    public void onFinish()
    {
        activity.processDialog.dismiss();
        // Full-screen progress dialog shown while the final video is built
        activity.progressDialog = new Dialog(activity);
        activity.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = activity.progressDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        activity.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.progressDialog.setContentView(R.layout.activity_progress);
        activity.progressDialog.setCancelable(false);
        activity.progressText = (TextView)activity.progressDialog.findViewById(R.id.dProcessText);
        activity.progressText.setText("0%");
        activity.initViews();
        // Checks theme0 through theme10, eleven folders, and extracts themeN.zip from assets into
        // the themes directory only for those not yet on disk, so later runs skip extraction.
        for (int i = 0; i <= 10; i++)
        {
            if (!(new File((new StringBuilder()).append(PathUtils.themesDir(activity)).append("/theme").append(i).toString())).exists())
            {
                try
                {
                    ZipExtractor.extract(activity.getAssets().open((new StringBuilder()).append("theme").append(i).append(".zip").toString()), PathUtils.themesDir(activity));
                }
                catch (IOException ioexception)
                {
                    // A theme whose zip cannot be opened or extracted is skipped with a printed
                    // trace, and the loop goes on with the next one.
                    ioexception.printStackTrace();
                }
            }
        }

        // Themes are loaded only after extraction, so newly unpacked folders are in place before
        // the list is built and the selected theme applied.
        activity.loadThemes();
        activity.loadThemeList();
        activity.selectTheme(activity.selectedTheme);
    }

    VideoFixingHandler(VideoEffectActivity videoeffectactivity)
    {
        activity = videoeffectactivity;
    }
}
