/*
 * Once the preceding FFmpeg run finishes, it snapshots the preview, saves that bitmap as a
 * temporary image and starts a second FFmpeg run. That run overlays the selected theme's numbered
 * PNG frames onto the video at path and writes to a hidden .lastvideos folder under the app's root
 * directory. The success, failure and progress callbacks do nothing.
 */
package com.veltarex.photoeditor.ly.activities;

import android.util.Log;

import cn.jzvd.PathUtils;

import com.veltarex.photoeditor.ly.Utill.AppStorage;

import ffmpeg.command.response.FfmpegResponseHandler;

import java.io.File;

import app.editor.model.ThemeItem;

class FfmpegExportCallback extends FfmpegResponseHandler {
    final VideoEffectActivity activity;
    /**
     * Input video, passed as the first -i argument.
     */
    final String path;

    FfmpegExportCallback(final VideoEffectActivity activity, final String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onSuccess(final String s) {
    }

    @Override
    public void onFailure(final String s) {
    }

    @Override
    public void onProgress(final String s) {
    }

    @Override
    public void onFinish() {
        final VideoEffectActivity activity = this.activity;
        activity.snapshotBitmap = activity.captureView(activity.previewLayout);
        this.activity.saveBitmapTemp(this.activity.snapshotBitmap);
        final String album = ((ThemeItem) this.activity.themeItems.get(this.activity.selectedTheme)).album;
        final VideoEffectActivity activity2 = this.activity;
        // Keeps the text from the last slash on, slash included: an album of "themes/Rain" gives
        // "/Rain", so the pattern ends in "Theme_Zip//Rain/%d.png".
        final String substring = album.substring(((ThemeItem) activity2.themeItems.get(activity2.selectedTheme)).album.lastIndexOf("/"));
        Log.e("dashdjaks", " --- filename>> " + substring);
        PathUtils.themeFramePattern = this.activity.getFilesDir() + "/Theme_Zip/" + substring + "/%d.png";
        final File file = new File(AppStorage.rootDir, ".lastvideos");
        if (!file.exists()) {
            file.mkdirs();
        }
        this.activity.lastVideoPath = new File(file, this.activity.tempVideoName).getAbsolutePath();
        // Overlay the looping theme frames onto the input video.
        final String[] str = new String[14];
        str[0] = "-i";
        str[1] = this.path;
        str[2] = "-framerate";
        str[3] = "20";
        str[4] = "-loop";
        str[5] = "1";
        str[6] = "-i";
        str[7] = PathUtils.themeFramePattern;
        str[8] = "-filter_complex";
        // The frame sequence loops without end, so shortest=1 makes the output stop when the input
        // video ends.
        str[9] = "overlay=shortest=1";
        str[10] = "-y";
        str[11] = "-preset";
        str[12] = "ultrafast";
        str[13] = this.activity.lastVideoPath;
        this.activity.runFfmpegCommand(str, str[13]);
    }
}
