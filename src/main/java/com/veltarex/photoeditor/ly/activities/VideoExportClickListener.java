/*
 * Click handler that exports the edited photo as a short video. It hides sticker controls, stops
 * playback and snapshots the bitmap surface, then scales the snapshot to cover the screen and
 * writes it as bitmap_temp.png. If a preview bitmap exists, a screen-sized copy is written as
 * single_temp.png and its path is stored. It then builds an ffmpeg command that overlays numbered
 * theme frame images on the looped still with the prepared audio, writes to a timestamped file
 * under .lastvideos and hands callbacks to OneImageOverlayHandler. A failed file write returns
 * before ffmpeg starts.
 */
package com.veltarex.photoeditor.ly.activities;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.jzvd.PathUtils;

import com.veltarex.photoeditor.ly.TextStrickers.StickerItem;
import com.veltarex.photoeditor.ly.Utill.AppStorage;
import com.veltarex.photoeditor.ly.Utill.MyApplication;
import com.veltarex.photoeditor.ly.Utill.StickerRegistry;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class VideoExportClickListener implements android.view.View.OnClickListener {
    final OneImageEffectActivity activity;

    public final void onClick(View v) {
        // Controls are hidden first so sticker handles are not drawn into the captured frame.
        for (int i = 0; i < StickerRegistry.stickers.size(); i++)
        {
            ((StickerItem)StickerRegistry.stickers.get(i)).view.hideControls();
        }
        activity.effectController.pauseAndFadeIn();
        if(activity.musicPlayer != null)
            activity.musicPlayer.stop();
        activity.pauseMusic();

        Bitmap bitmap1;
        View view;
        OneImageEffectActivity activity = this.activity;
        view = activity.bitmapSurface;
        // The bitmap below is sized from getMeasuredWidth and getMeasuredHeight, which come from
        // the last measure pass; both must be above zero or createBitmap throws.
        view.setLayoutParams(new RelativeLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
        bitmap1 = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        Bitmap bitmap3 = bitmap1;
        view.draw(((new Canvas(bitmap1)) ));

        int targetWidth = MyApplication.screenWidth;
        int targetHeight = MyApplication.screenHeight;

        // 2. Calculate scaling and cropping properties
        float scaleX = (float) targetWidth / bitmap3.getWidth();
        float scaleY = (float) targetHeight / bitmap3.getHeight();
        // Use the max scale to fill the target size, cropping excess content
        float scale = Math.max(scaleX, scaleY);

        // 3. Scale the source bitmap content to fill the target size
        float scaledWidth = bitmap3.getWidth() * scale;
        float scaledHeight = bitmap3.getHeight() * scale;

        // 4. Calculate left and top offsets for centering (can be negative for cropping)
        float left = (targetWidth - scaledWidth) / 2.0f;
        float top = (targetHeight - scaledHeight) / 2.0f;

        // Define the destination rectangle for the drawing
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        // 5. Create the output bitmap
        Bitmap croppedBitmap = Bitmap.createBitmap(targetWidth, targetHeight, bitmap3.getConfig());

        // 6. Draw the scaled bitmap onto the output bitmap
        Canvas canvas = new Canvas(croppedBitmap);
        // Content falling outside the output bitmap is cropped
        canvas.drawBitmap(bitmap3, null, targetRect, null);
        OneImageEffectActivity activity1 = activity;
        activity1.frameBitmap = croppedBitmap;
        OneImageEffectActivity activity2 = activity;
        bitmap1 = activity2.previewBitmap;
        // If previewBitmap is null, processedImagePath keeps whatever value it already had, and
        // the command below uses that path as its first input.
        if (bitmap1 != null) {
            // Unlike the cover scaling above, this stretches to the screen size without keeping
            // the aspect ratio, and filter false gives nearest-neighbour sampling.
            Bitmap scaledPreview = Bitmap.createScaledBitmap(bitmap1, MyApplication.screenWidth, MyApplication.screenHeight, false);
            File previewFile = new File(AppStorage.rootDir, "single_temp.png");
            try {
                if (previewFile.exists()) {
                    previewFile.delete();
                }
                FileOutputStream out = new FileOutputStream(previewFile);
                scaledPreview.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                activity2.processedImagePath = previewFile.getAbsolutePath();
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
                // Returning here abandons the export before the animator or dialog starts, so no
                // UI state has to be undone.
                return;
            } catch (IOException ex) {
                ex.printStackTrace();
                return;
            }
        }

        Bitmap frameBitmap = activity.frameBitmap;
        File frameFile = new File(AppStorage.rootDir, "bitmap_temp.png");
        try {
            if (frameFile.exists()) {
                frameFile.delete();
            }
            FileOutputStream out = new FileOutputStream(frameFile);
            frameBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            return;
        } catch (IOException ex) {
            ex.printStackTrace();
            return;
        }

        if (activity.frameBitmap != null) {
            activity.frameAnimator.start();
            activity.processingDialog.show();
            OneImageEffectActivity.joinAudio(activity);
            String musicPath = activity.app.getSelectedMusic().path;
            new File(musicPath);
            Log.e("spidercommand: ", "imgepath ==" + activity.processedImagePath);
            // The %d makes ffmpeg read a numbered image sequence (N.png) from the theme folder
            // selected by themeSuffix.
            PathUtils.themeFramePattern = activity.getFilesDir() + "/Theme_Zip" + MyApplication.themeSuffix + "/%d.png";
            Log.e("spidercommand: ", "zippath ==" + PathUtils.themeFramePattern);
            Log.e("spidercommand: ", "output==" + PathUtils.newVideoPath(activity));
            File lastVideosDir = new File(AppStorage.rootDir, ".lastvideos");
            if (!lastVideosDir.exists()) {
                lastVideosDir.mkdirs();
            }
            // The name has one-second resolution, so two exports in the same second share a name;
            // -y below lets ffmpeg overwrite it.
            String fileName = "PhotoEffectAnimation"
                    + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + ".mp4";
            activity.outputVideoPath = new File(lastVideosDir, fileName).getAbsolutePath();
            // Overlay the theme frames on the looped still image, with the chosen audio, for 10 seconds
            String[] command = new String[24];
            // Input 0 is the still image and input 1 the theme frames at 20 fps; both loop
            // forever, so -t 10 is what ends the output. Input 2 supplies the audio through -map
            // 2:a, and ultrafast favours encoding speed over file size.
            command[0] = "-loop";
            command[1] = "1";
            command[2] = "-i";
            command[3] = activity.processedImagePath;
            command[4] = "-loop";
            command[5] = "1";
            command[6] = "-framerate";
            command[7] = "20";
            command[8] = "-i";
            command[9] = PathUtils.themeFramePattern;
            command[10] = "-i";
            command[11] = activity.audioOutputFile.getAbsolutePath();
            command[12] = "-filter_complex";
            command[13] = "overlay=shortest=1[final_video]";
            command[14] = "-y";
            command[15] = "-map";
            command[16] = "[final_video]";
            command[17] = "-map";
            command[18] = "2:a";
            command[19] = "-t";
            command[20] = "10";
            command[21] = "-preset";
            command[22] = "ultrafast";
            // The output path must be the last argument; the same path is passed to
            // OneImageOverlayHandler.
            String outputPath = command[23] = activity.outputVideoPath;
            activity.ffmpegCommand = command;
            String[] ffmpegCommand = activity.ffmpegCommand;
            if (media.ffmpeg.core.FfmpegExecutor.getInstance(activity).isSupported()) {
                try {
                    media.ffmpeg.core.FfmpegExecutor.getInstance(activity).execute(ffmpegCommand, new OneImageOverlayHandler(activity, outputPath));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // If execute throws, the progress dialog is dismissed so the screen is not
                    // left blocked.
                    activity.processingDialog.dismiss();
                }
            } else {
                Toast.makeText(activity, "Your Device is not Supported", Toast.LENGTH_SHORT).show();
            }
        }
    }

    VideoExportClickListener(OneImageEffectActivity activity)
    {
        super();
        this.activity = activity;
    }
}
