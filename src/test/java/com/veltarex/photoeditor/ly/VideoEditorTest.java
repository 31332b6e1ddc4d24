/*
 * Robolectric tests of VideoEffectActivity, each entered through openEditor: the home screen's
 * video button, a simulated pick of an ffmpeg-made clip, then a wait for the editor's videoView.
 * One test exports and checks the saved file with probe. One blocks the output folder to force the
 * failure path. One walks through the preview toggle and the theme, sticker, frame and add-text
 * tabs.
 */
package com.veltarex.photoeditor.ly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.veltarex.photoeditor.ly.Utill.AppStorage;
import com.veltarex.photoeditor.ly.activities.ShareVideoActivity;
import com.veltarex.photoeditor.ly.activities.StartActivity;
import com.veltarex.photoeditor.ly.activities.VideoEffectActivity;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.veltarex.photoeditor.ly.TextStrickers.ClgSingleFingerView;
import com.veltarex.photoeditor.ly.Utill.MyApplication;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Video to themed video, and the video editor's tabs
public class VideoEditorTest extends AppTest {

    /**
     * Grants storage and answers the home screen's video pick with RESULT_OK and the file's URI.
     * It returns the editor only once its videoView is non-null, so every test begins after that
     * point.
     */
    VideoEffectActivity openEditor(File video) {
        grantStorage();
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        home.findViewById(R.id.dSelectVideo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        VideoEffectActivity editor = follow(VideoEffectActivity.class);
        idleUntil("the fixed video", () -> editor.videoView != null);
        return editor;
    }

    @Test
    public void videoGetsThemeFramesAndOverlay() throws Exception {
        // The clip is a 3 s, 320x240 test pattern at 25 fps with a 440 Hz sine track, encoded as
        // H.264 and AAC. -shortest ends the output when the shorter input ends.
        File clip = media(new File(AppStorage.rootDir, "Movies/clip.mp4"), "-f", "lavfi", "-i", "testsrc=duration=3:size=320x240:rate=25",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=3", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest");
        VideoEffectActivity editor = openEditor(clip);
        // Next must lead to ShareVideoActivity. The saved file must sit in the creations folder,
        // last the source's 3 s within 0.5 s, and list video as its first stream.
        editor.findViewById(R.id.dNext).performClick();
        ShareVideoActivity share = follow(ShareVideoActivity.class);
        File video = new File(share.getIntent().getStringExtra("filepath"));
        assertEquals(new File(AppStorage.rootDir, "Wedding Video Editor"), video.getParentFile());
        assertEquals(3.0, Double.parseDouble(probe(video, "format=duration")), 0.5);
        assertTrue(probe(video, "stream=codec_type").startsWith("video"));
    }

    @Test
    public void exportThatCannotBeSavedClosesTheDialogAndSaysSo() throws Exception {
        // A silent 1 s clip is built here, since this test only needs the export to fail.
        VideoEffectActivity editor = openEditor(media(new File(AppStorage.rootDir, "Movies/short.mp4"),
                "-f", "lavfi", "-i", "testsrc=duration=1:size=320x240:rate=25", "-pix_fmt", "yuv420p"));
        // a file stands where the creations folder goes
        new File(AppStorage.rootDir, "Wedding Video Editor").createNewFile();
        // With a file blocking the folder, Next must end in the failure toast, a dismissed latest
        // dialog and no share screen.
        editor.findViewById(R.id.dNext).performClick();
        idleUntil("the failure", () -> "Video export failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(started(ShareVideoActivity.class));
    }

    @Test
    public void editingTabsWork() throws Exception {
        VideoEffectActivity editor = openEditor(media(new File(AppStorage.rootDir, "Movies/short.mp4"),
                "-f", "lavfi", "-i", "testsrc=duration=1:size=320x240:rate=25", "-pix_fmt", "yuv420p"));
        // The ad text view must be hidden.
        assertEquals(View.GONE, editor.findViewById(R.id.dTextAdvertisment).getVisibility());
        View playButton = editor.findViewById(R.id.dPlayPause);
        // The animator state and play button visibility are checked right after each click, with
        // no looper idling.
        editor.findViewById(R.id.dEffectPreviewLayout).performClick();
        assertFalse(editor.themeAnimator.running);
        assertEquals(View.VISIBLE, playButton.getVisibility());
        editor.findViewById(R.id.dEffectPreviewLayout).performClick();
        assertTrue(editor.themeAnimator.running);
        assertEquals(View.INVISIBLE, playButton.getVisibility());

        editor.findViewById(R.id.dTheme).performClick();
        LinearLayout themes = editor.findViewById(R.id.dEffectLayout);
        // Tapping theme item 2 must move the check mark from item 0 and make themeSuffix a slash
        // followed by currentTheme.
        themes.getChildAt(2).findViewById(R.id.effectItem).performClick();
        assertEquals(View.VISIBLE, themes.getChildAt(2).findViewById(R.id.imgCheck).getVisibility());
        assertEquals(View.GONE, themes.getChildAt(0).findViewById(R.id.imgCheck).getVisibility());
        assertEquals("/" + MyApplication.currentTheme, MyApplication.themeSuffix);

        editor.findViewById(R.id.dStricker).performClick();
        RecyclerView grid = editor.findViewById(R.id.dStrickerRecycle);
        idleUntil("the sticker grid", () -> grid.getChildCount() > 0);
        // Tapping the fourth sticker must make a sticker view the container's first child.
        grid.getChildAt(3).performClick();
        assertTrue(((FrameLayout) editor.findViewById(R.id.dContainer)).getChildAt(0) instanceof ClgSingleFingerView);

        editor.findViewById(R.id.dFrame).performClick();
        RecyclerView frames = editor.findViewById(R.id.dFrameRecycle);
        idleUntil("the frame list", () -> frames.getChildCount() == 3);
        // Frame entry 1 of the three must put a bitmap on the frame image.
        frames.getChildAt(1).findViewById(R.id.imageView).performClick();
        assertNotNull(((BitmapDrawable) ((ImageView) editor.findViewById(R.id.dFrameImage)).getDrawable()).getBitmap());

        editor.findViewById(R.id.dAddText).performClick();
        // Add text must use request code 5555, the same as in the photo editor.
        assertEquals(5555, shadowOf(editor).getNextStartedActivityForResult().requestCode);
    }
}
