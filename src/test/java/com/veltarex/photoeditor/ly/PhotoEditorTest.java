/*
 * Robolectric tests drive the photo editor through its real views. Most of them open
 * OneImageEffectActivity, either through the home screen with picker and cropper results or
 * through openPhotoEditor, and then click views by id. They check view state, static fields on
 * MyApplication and StickerRegistry, and files written under AppStorage.rootDir. Hand-offs between
 * activities are simulated by reading the next started intent and passing a result back.
 * Background work is waited on with idleUntil or by idling the main looper. The static helpers
 * touch and shownWidth serve the sticker-gesture test and the frame-animator test.
 */
package com.veltarex.photoeditor.ly;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.veltarex.photoeditor.ly.Utill.AppStorage;
import com.veltarex.photoeditor.ly.Utill.AssetBitmapLoader;
import com.veltarex.photoeditor.ly.Utill.FrameAnimator;
import com.veltarex.photoeditor.ly.Utill.MyApplication;
import com.veltarex.photoeditor.ly.Utill.SquareRelativeLayout;
import com.veltarex.photoeditor.ly.Utill.ZipExtractor;
import com.veltarex.photoeditor.ly.activities.OneImageEffectActivity;
import com.veltarex.photoeditor.ly.activities.ShareVideoActivity;
import com.veltarex.photoeditor.ly.activities.StartActivity;
import com.yalantis.ucrop.UCropActivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.veltarex.photoeditor.ly.TextStrickers.ClgSingleFingerView;
import com.veltarex.photoeditor.ly.Utill.StickerRegistry;
import com.veltarex.photoeditor.ly.activities.ThemeListActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

// Photo to animated video, and the editor's tabs (theme, sticker, frame, play/pause, theme store)
public class PhotoEditorTest extends AppTest {

    @Test
    public void photoBecomesTenSecondVideo() throws Exception {
        // Storage is granted before the photo is written under rootDir/DCIM. The photo is a single
        // 640x480 frame of the lavfi test pattern, and it is what the picker will hand back.
        grantStorage();
        File photo = media(new File(AppStorage.rootDir, "DCIM/photo.jpg"), "-f", "lavfi", "-i", "testsrc=size=640x480", "-frames:v", "1");
        StartActivity home = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Clicking the single-image button must start an activity for result. That request is
        // answered with RESULT_OK and the photo's file URI, as a gallery pick would be.
        home.findViewById(R.id.dSingleImage).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        // The pick result has to launch the cropper next, under request code 69.
        assertEquals(69, crop.requestCode);
        // The real UCropActivity is built from that same intent, and its own result code and
        // result intent are handed back to the home screen unchanged.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        shadowOf(home).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        OneImageEffectActivity editor = follow(OneImageEffectActivity.class);

        // Before using the editor, the test waits until the application holds a selected music
        // whose duration is 3000.
        idleUntil("the default music", () -> MyApplication.getInstance().getSelectedMusic() != null && MyApplication.getInstance().getSelectedMusic().duration == 3000);
        // The ad text view must be hidden once the editor is up.
        assertEquals(View.GONE, editor.findViewById(R.id.dTextAdvertisment).getVisibility());
        editor.findViewById(R.id.dStricker).performClick();
        RecyclerView grid = editor.findViewById(R.id.dStrickerRecycle);
        idleUntil("the sticker grid", () -> grid.getChildCount() > 0);
        // The first sticker in the grid is added, and the main looper is drained so that work
        // posted by the sticker runs before Done starts the export.
        grid.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        editor.findViewById(R.id.dDone).performClick();
        // Done must open ShareVideoActivity with a filepath extra. That path must name a file in
        // rootDir/Wedding Video Editor whose name begins with WeddingEffectVideo.
        ShareVideoActivity share = follow(ShareVideoActivity.class);
        File video = new File(share.getIntent().getStringExtra("filepath"));
        assertEquals(new File(AppStorage.rootDir, "Wedding Video Editor"), video.getParentFile());
        assertTrue(video.getName().startsWith("WeddingEffectVideo"));
        // Although the source was one still frame, the export must last 10 s within 0.5 s, and its
        // stream types must read video then audio.
        assertEquals(10.0, Double.parseDouble(probe(video, "format=duration")), 0.5);
        assertEquals("video,audio", probe(video, "stream=codec_type"));
        // the sticker, centred in the preview, is in the overlay drawn over the video
        Bitmap overlay = BitmapFactory.decodeFile(new File(AppStorage.rootDir, "bitmap_temp.png").getPath());
        // The centre pixel must be fully opaque (alpha 0xFF) and the pixel at (2,2) fully
        // transparent, so the overlay marks only where the sticker sits.
        assertEquals(0xFF, Color.alpha(overlay.getPixel(overlay.getWidth() / 2, overlay.getHeight() / 2)));
        assertEquals(0, Color.alpha(overlay.getPixel(2, 2)));
    }

    @Test
    public void tappedThemeIsCheckedAndAnimated() throws Exception {
        OneImageEffectActivity editor = openPhotoEditor();
        LinearLayout themes = editor.findViewById(R.id.dEffectLayout);
        // The theme strip must hold 11 items. Tapping item 4 must leave item 0's check hidden and
        // item 4's shown.
        assertEquals(11, themes.getChildCount());
        themes.getChildAt(4).findViewById(R.id.effectItem).performClick();
        assertEquals(View.GONE, themes.getChildAt(0).findViewById(R.id.imgCheck).getVisibility());
        assertEquals(View.VISIBLE, themes.getChildAt(4).findViewById(R.id.imgCheck).getVisibility());
        // the export reads the frames of the theme shown
        assertEquals("/" + MyApplication.currentTheme, MyApplication.themeSuffix);
        // Selecting a theme must leave the editor's frame animator running.
        assertTrue(editor.frameAnimator.running);
    }

    @Test
    public void stickerJoinsThePreviewAndMovesScalesTurnsAndGoes() throws Exception {
        OneImageEffectActivity editor = openPhotoEditor();
        editor.findViewById(R.id.dStricker).performClick();
        RecyclerView grid = editor.findViewById(R.id.dStrickerRecycle);
        idleUntil("the sticker grid", () -> grid.getChildCount() > 0);
        // Tapping the first grid cell must put one ClgSingleFingerView at index 0 of the container
        // and one entry in StickerRegistry.stickers. Both counts are checked again after deletion.
        grid.getChildAt(0).performClick();
        FrameLayout container = editor.findViewById(R.id.dContainer);
        ClgSingleFingerView sticker = (ClgSingleFingerView) container.getChildAt(0);
        assertEquals(1, StickerRegistry.stickers.size());
        ShadowLooper.idleMainLooper();

        // The sticker's first child is a frame whose child 0 is the image and child 1 a handle.
        // The image's left margin and width are recorded before any gesture.
        ViewGroup frame = (ViewGroup) sticker.getChildAt(0);
        View image = frame.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) image.getLayoutParams();
        int left = params.leftMargin;
        int width = params.width;
        // Dragging the image from (10,10) to (50,30) must move its left margin by the x distance,
        // 50 - 10 = 40.
        touch(image, 10, 10, 50, 30);
        assertEquals(left + 40, params.leftMargin);
        ShadowLooper.idleMainLooper();
        // initView is called again before the handle drag from (12,12) to (52,12). That drag must
        // both widen the image and turn it by more than 1 degree.
        sticker.initView();
        touch(frame.getChildAt(1), 12, 12, 52, 12);
        assertTrue(params.width > width);
        assertNotEquals(0f, image.getRotation(), 1f);

        // The top-right control deletes the sticker, so the container and the registry must both
        // end up empty.
        sticker.topRightView.performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(0, StickerRegistry.stickers.size());
    }

    /**
     * Sends one complete gesture to the view: a down at the start point, a single move to the end
     * point, and an up there. The event times are 0, 10 and 20 ms, with no meta state. The events
     * are dispatched straight to this view, so only it and its children receive them.
     */
    static void touch(View view, float fromX, float fromY, float toX, float toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void frameShowsAndNoneClearsIt() throws Exception {
        OneImageEffectActivity editor = openPhotoEditor();
        editor.findViewById(R.id.dFrame).performClick();
        RecyclerView frames = editor.findViewById(R.id.dFrameRecycle);
        // The frame list must show three entries. Entry 2 must put a bitmap on dFrameImage, and
        // entry 0's none button must clear it to a null bitmap. In both states the drawable must
        // be a BitmapDrawable, or the casts throw.
        idleUntil("the frame list", () -> frames.getChildCount() == 3);
        ImageView frame = editor.findViewById(R.id.dFrameImage);
        frames.getChildAt(2).findViewById(R.id.imageView).performClick();
        assertNotNull(((BitmapDrawable) frame.getDrawable()).getBitmap());
        ShadowLooper.idleMainLooper();
        frames.getChildAt(0).findViewById(R.id.llNone).performClick();
        assertNull(((BitmapDrawable) frame.getDrawable()).getBitmap());
    }

    @Test
    public void tapOnPreviewPausesAndResumes() throws Exception {
        OneImageEffectActivity editor = openPhotoEditor();
        View preview = editor.findViewById(R.id.dEffectPreviewLayout);
        View playButton = editor.findViewById(R.id.dPlayPause);
        // Each tap on the preview toggles playback, and the looper is idled one second after each
        // tap so anything posted within that second runs. Paused must show the play button;
        // playing must make it INVISIBLE rather than GONE.
        preview.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(editor.frameAnimator.running);
        assertEquals(View.VISIBLE, playButton.getVisibility());
        preview.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(editor.frameAnimator.running);
        assertEquals(View.INVISIBLE, playButton.getVisibility());
    }

    @Test
    public void themeStoreNeedsANetwork() throws Exception {
        OneImageEffectActivity editor = openPhotoEditor();
        // With the default network, the more-effects button must open ThemeListActivity, and its
        // back button must finish it.
        editor.findViewById(R.id.llMoreEffect).performClick();
        ThemeListActivity store = follow(ThemeListActivity.class);
        store.findViewById(R.id.dBack).performClick();
        assertTrue(store.isFinishing());

        // Clearing the active network info makes the connectivity check fail. The same button must
        // then show the toast and start nothing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        editor.findViewById(R.id.llMoreEffect).performClick();
        assertEquals("Please check your internet connection..", ShadowToast.getTextOfLatestToast());
        assertNull(started(ThemeListActivity.class));
    }

    @Test
    public void exportThatCannotBeSavedClosesTheDialogAndSaysSo() throws Exception {
        OneImageEffectActivity editor = openPhotoEditor();
        // a file stands where the creations folder goes
        new File(AppStorage.rootDir, "Wedding Video Editor").createNewFile();
        editor.findViewById(R.id.dDone).performClick();
        idleUntil("the failure", () -> "Video export failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(started(ShareVideoActivity.class));
    }

    /**
     * Returns the width of the bitmap shown, or 0 when the BitmapDrawable holds no bitmap. The
     * view must hold a BitmapDrawable, or the cast fails.
     */
    static int shownWidth(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    @Test
    public void themeFramesOfAnotherSizeOrEmptyKeepTheAnimationGoing() throws Exception {
        OneImageEffectActivity editor = openPhotoEditor();
        // The editor's own animator is stopped first, so only the animator built below changes
        // dOverlayImage.
        editor.frameAnimator.stop();
        // Frames of 40x40 and 80x80 and a zero-byte file are written to rootDir/frames. Decoding
        // the empty file must return null within the time bound.
        File small = ffmpeg(new File(AppStorage.rootDir, "frames/1.png"), "-f", "lavfi", "-i", "testsrc=size=40x40", "-frames:v", "1");
        File big = ffmpeg(new File(AppStorage.rootDir, "frames/2.png"), "-f", "lavfi", "-i", "testsrc=size=80x80", "-frames:v", "1");
        File empty = new File(AppStorage.rootDir, "frames/3.png");
        empty.createNewFile();
        assertNull(within(() -> AssetBitmapLoader.decodeFile(empty.getPath(), null, "false")));

        ImageView overlay = editor.findViewById(R.id.dOverlayImage);
        FrameAnimator animator = new FrameAnimator(AssetBitmapLoader.getInstance(app), overlay,
                Arrays.asList(small.getPath(), big.getPath(), small.getPath()), 20);
        animator.start();
        int[] widths = new int[3];
        // The first width is read without advancing the clock, and each later one after 50 ms
        // more.
        for (int i = 0; i < 3; i++) {
            ShadowLooper.idleMainLooper(i == 0 ? 0 : 50, TimeUnit.MILLISECONDS);
            widths[i] = shownWidth(overlay);
        }
        // the bigger frame no longer fits the reused bitmap: it and the frames after it are decoded anew
        assertArrayEquals(new int[]{40, 80, 40}, widths);
        // Stopping and then starting again must leave the animator running, so it can be restarted
        // after a stop.
        animator.stop();
        animator.start();
        assertTrue(animator.running);
    }

    @Test
    public void brokenThemeZipsAreReportedNotHung() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // One entry, theme11/1.png, holding 4096 zero bytes is deflated into memory. good is the
        // intact archive and corrupt its copy.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("theme11/1.png"));
            zip.write(new byte[4096]);
        }
        byte[] good = bytes.toByteArray();
        byte[] corrupt = good.clone();
        // the packed data follows the 30-byte entry header, the name and the extra field
        corrupt[30 + (good[26] & 0xFF) + (good[28] & 0xFF)] = (byte) 0xFF;
        File target = new File(AppStorage.rootDir, "themes");
        target.mkdirs();
        // Every extraction runs inside within and must return false rather than hang. This first
        // case uses the corrupt data.
        assertFalse(within(() -> ZipExtractor.extract(new ByteArrayInputStream(corrupt), target.getPath())));
        // This case is an archive cut to 35 bytes, which ends five bytes into the entry name after
        // the 30-byte header.
        assertFalse(within(() -> ZipExtractor.extract(new ByteArrayInputStream(Arrays.copyOf(good, 35)), target.getPath())));
        File blocked = new File(AppStorage.rootDir, "blocked");
        blocked.mkdirs();
        // This case is a valid archive extracted into a folder where a plain file named theme11
        // occupies the entry's directory path.
        new File(blocked, "theme11").createNewFile();
        assertFalse(within(() -> ZipExtractor.extract(new ByteArrayInputStream(good), blocked.getPath())));
    }

    @Test
    public void previewStaysSquareWhateverTheParentAsks() {
        SquareRelativeLayout preview = new SquareRelativeLayout(app);
        // Measured with width exactly 480 and height at most 800, the layout must report 480 by
        // 480. Its height follows the width instead of taking the larger bound.
        preview.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        assertEquals(480, preview.getMeasuredWidth());
        assertEquals(480, preview.getMeasuredHeight());
    }
}
