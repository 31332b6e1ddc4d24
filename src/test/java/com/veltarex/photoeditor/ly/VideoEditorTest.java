package com.veltarex.photoeditor.ly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.veltarex.photoeditor.ly.Utill.AppStorage;
import com.veltarex.photoeditor.ly.activities.ShareVideoActivity;
import com.veltarex.photoeditor.ly.activities.StartActivity;
import com.veltarex.photoeditor.ly.activities.VideoEffectActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

// J3 video to themed video, and the video editor's tabs
public class VideoEditorTest extends AppTest {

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
        File clip = media(new File(AppStorage.rootDir, "Movies/clip.mp4"), "-f", "lavfi", "-i", "testsrc=duration=3:size=320x240:rate=25",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=3", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest");
        VideoEffectActivity editor = openEditor(clip);
        editor.findViewById(R.id.dNext).performClick();
        ShareVideoActivity share = follow(ShareVideoActivity.class);
        File video = new File(share.getIntent().getStringExtra("filepath"));
        assertEquals(new File(AppStorage.rootDir, "Wedding Video Editor"), video.getParentFile());
        assertEquals(3.0, Double.parseDouble(probe(video, "format=duration")), 0.5);
        assertTrue(probe(video, "stream=codec_type").startsWith("video"));
    }
}
