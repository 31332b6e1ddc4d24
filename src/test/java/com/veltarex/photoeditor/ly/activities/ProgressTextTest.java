/*
 * Progress lines are fed straight into the editors' handlers, and the test reads the text those
 * handlers write to processText. Music joining is then checked to write a single list line when
 * the track's length is unset.
 */
package com.veltarex.photoeditor.ly.activities;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.veltarex.photoeditor.ly.AppTest;
import com.veltarex.photoeditor.ly.Utill.AppStorage;
import com.veltarex.photoeditor.ly.Utill.MyApplication;

import app.editor.model.AudioInfo;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;

// The editors turn ffmpeg's "time=" lines into a percentage of the video being made, and make its music long enough
public class ProgressTextTest extends AppTest {
    /**
     * A sample progress line whose time field is filled in through %s.
     */
    static final String LINE = "frame=   50 fps=0.0 q=28.0 size=     256kB time=%s bitrate= 512.0kbits/s speed=2.0x";

    @Test
    public void timeLinesBecomeClampedPercentages() {
        VideoEffectActivity video = Robolectric.buildActivity(VideoEffectActivity.class).setup().get();
        video.processText = new TextView(video);
        video.durationSeconds = 80;
        VideoFixingHandler fixing = new VideoFixingHandler(video);
        // With an 80 s video, 00:01:00.00 is 60 s, and 60 / 80 gives 75%.
        fixing.onProgress(String.format(LINE, "00:01:00.00"));
        assertEquals("Video Fixing....75%", video.processText.getText().toString());
        // A line with no time= field must leave the text as it was.
        fixing.onProgress("Stream mapping:");
        assertEquals("Video Fixing....75%", video.processText.getText().toString());
        // 01:00:02.50 is 3602.5 s, far past 80 s, so the percentage is capped at 100.
        fixing.onProgress(String.format(LINE, "01:00:02.50"));
        assertEquals("Video Fixing....100%", video.processText.getText().toString());

        // This activity is made with new rather than through Robolectric, and only its text view
        // and 10 s duration are set. 2.5 s of 10 s gives 25%, worded the photo editor's way.
        OneImageEffectActivity photo = new OneImageEffectActivity();
        photo.processText = new TextView(video);
        photo.durationSeconds = 10;
        new OneImageOverlayHandler(photo, "in.mp4").onProgress(String.format(LINE, "00:00:02.50"));
        assertEquals("Rendering Video (25%)...", photo.processText.getText().toString());
        // before its first timestamp ffmpeg writes time=N/A
        new OneImageOverlayHandler(photo, "in.mp4").onProgress(String.format(LINE, "N/A"));
        // A fresh handler given N/A must leave the 25% already shown unchanged.
        assertEquals("Rendering Video (25%)...", photo.processText.getText().toString());
    }

    @Test
    public void musicOfUnknownLengthIsJoinedOnce() throws Exception {
        OneImageEffectActivity photo = new OneImageEffectActivity();
        photo.app = MyApplication.getInstance();
        // The music has a path, but its duration keeps its default. joinAudio must return within
        // the time bound and write exactly one line to tempDir/audio.txt.
        AudioInfo music = new AudioInfo();
        music.path = new File(AppStorage.rootDir, "Music/song.mp3").getPath();
        photo.app.setSelectedMusic(music);
        within(() -> {
            OneImageEffectActivity.joinAudio(photo);
            return null;
        });
        assertEquals(1, Files.readAllLines(new File(AppStorage.tempDir, "audio.txt").toPath()).size());
    }
}
