/*
 * Before each test, MediaStoreProvider is set up under the "media" authority. Songs are real
 * ffmpeg sine-wave mp3 files in Music, each with a duration for the metadata retriever shadow and
 * a row in the media store. Tests drive SelectAudioActivity through openPicker, which sets
 * controller, picker and list and waits for the expected number of rows, then drive
 * TrimeAudioActivity. Results are handed from each activity to the one that asked with
 * receiveResult, in order from the trim screen to the picker to the editor.
 */
package com.veltarex.photoeditor.ly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltarex.photoeditor.ly.Utill.AppStorage;
import com.veltarex.photoeditor.ly.Utill.MyApplication;
import com.veltarex.photoeditor.ly.activities.OneImageEffectActivity;
import com.veltarex.photoeditor.ly.activities.SelectAudioActivity;
import com.veltarex.photoeditor.ly.activities.ShareVideoActivity;
import com.veltarex.photoeditor.ly.activities.TrimeAudioActivity;

import app.editor.model.AudioInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

// Pick and preview music, and trim it for the photo video
public class MusicTest extends AppTest {
    MediaStoreProvider store;
    ActivityController<SelectAudioActivity> controller;
    SelectAudioActivity picker;
    RecyclerView list;

    @Before
    public void mediaStore() {
        store = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /**
     * The retriever gets the duration in milliseconds as text, for example 3 seconds becomes
     * "3000". The store row gets the same number and sets date_added to the length in seconds.
     */
    File song(String name, int seconds) throws Exception {
        File file = media(new File(AppStorage.rootDir, "Music/" + name), "-f", "lavfi", "-i", "sine=duration=" + seconds, "-b:a", "64k");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, seconds + "000");
        ContentValues row = new ContentValues();
        row.put("_data", file.getPath());
        row.put("duration", seconds * 1000);
        row.put("is_music", 1);
        row.put("date_added", seconds);
        store.db.insert("audio", null, row);
        return file;
    }

    /**
     * A null intent opens the picker on its own; the editor's request intent opens it as asked for
     * by the editor. songs is the number of rows the list must show before the test goes on.
     */
    void openPicker(Intent intent, int songs) {
        controller = Robolectric.buildActivity(SelectAudioActivity.class, intent).setup();
        picker = controller.get();
        list = picker.findViewById(R.id.dCreationGrid);
        idleUntil("the song list", () -> list.getChildCount() == songs);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void songsAreListedPreviewedAndStepped() throws Exception {
        File first = song("first.mp3", 3);
        song("second.mp3", 4);
        openPicker(null, 2);
        assertEquals("first.mp3", text(list.getChildAt(0), R.id.tv_musicname));
        assertEquals("00:03", text(list.getChildAt(0), R.id.tv_musicduaration));
        // The size is the byte length divided by 1024 with integer division, so a 25,600-byte file
        // shows "25 KB".
        assertEquals(first.length() / 1024 + " KB", text(list.getChildAt(0), R.id.tv_musicsize));

        // A click highlights the row and shows the player bar with the song's name and length; the
        // visible pause button shows that playback has started.
        list.getChildAt(0).performClick();
        idleUntil("the highlight", () -> list.getChildAt(0).findViewById(R.id.rel_music).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.dPlayAudioLayout).getVisibility());
        assertEquals("first.mp3", text(picker.getWindow().getDecorView(), R.id.dAudioName));
        assertEquals(View.VISIBLE, picker.findViewById(R.id.dPause).getVisibility());
        assertEquals("00:03", text(picker.getWindow().getDecorView(), R.id.dDuration));

        picker.findViewById(R.id.dNext).performClick();
        assertEquals("second.mp3", text(picker.getWindow().getDecorView(), R.id.dAudioName));
        // selectedIndex is a static on MyApplication, so it carries the step made with Next.
        assertEquals(1, MyApplication.selectedIndex);
        picker.findViewById(R.id.dPrevious).performClick();
        assertEquals("first.mp3", text(picker.getWindow().getDecorView(), R.id.dAudioName));

        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The extra defaults to true here, so this passes only if the picker explicitly returns
        // false.
        assertFalse(shadowOf(picker).getResultIntent().getBooleanExtra("result", true));
    }

    @Test
    public void songOfUnknownLengthIsListedAndTheTurnedScreenStillPlays() throws Exception {
        song("first.mp3", 3);
        // Clearing the retriever's metadata makes the list show 00:00 even though the store row
        // still holds 3000 ms, so the shown length comes from the retriever.
        ShadowMediaMetadataRetriever.reset();
        openPicker(null, 1);
        assertEquals("00:00", text(list.getChildAt(0), R.id.tv_musicduaration));
        // recreate builds a new activity instance, which is why picker and list are read again
        // before the click.
        controller.recreate();
        picker = controller.get();
        list = picker.findViewById(R.id.dCreationGrid);
        idleUntil("the song list", () -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        assertEquals("first.mp3", text(picker.getWindow().getDecorView(), R.id.dAudioName));
    }

    @Test
    public void unreadableMusicLeavesThePhotoEditorWorking() throws Exception {
        OneImageEffectActivity editor = openPhotoEditor();
        AudioInfo music = new AudioInfo();
        music.path = new File(AppStorage.rootDir, "Music/broken.mp3").getPath();
        // The player shadow throws for a data source built from a URI of this path, so preparing
        // the selected music fails when the editor takes the picker's result.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.parse(music.path)), new IOException("unreadable"));
        MyApplication.getInstance().setSelectedMusic(music);
        editor.findViewById(R.id.dMusic).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("result", true));
        assertFalse(editor.isFinishing());
    }

    @Test
    public void trimmedPartIsThePhotoVideosMusic() throws Exception {
        song("song.mp3", 6);
        OneImageEffectActivity editor = openPhotoEditor();
        editor.findViewById(R.id.dMusic).performClick();
        ShadowActivity.IntentForResult music = shadowOf(editor).getNextStartedActivityForResult();
        // The editor asks for music with request code 101 and the picker asks for a trim with
        // 4444.
        assertEquals(101, music.requestCode);
        openPicker(music.intent, 1);
        list.getChildAt(0).performClick();
        picker.findViewById(R.id.dTrimmAudio).performClick();
        ShadowActivity.IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(4444, request.requestCode);
        TrimeAudioActivity trim = Robolectric.buildActivity(TrimeAudioActivity.class, request.intent).setup().get();
        EditText start = trim.findViewById(R.id.dStartText);
        EditText end = trim.findViewById(R.id.dEndText);
        // The end field shows the song's full 00:06 only after decoding finishes, so editing
        // before then would race the decoder.
        idleUntil("the decoded song", () -> end.getText().toString().equals("00:06"));

        // Each field is focused before its text is set, as a user would type into it; a start of 2
        // and an end of 5 seconds should give a 3-second part.
        start.requestFocus();
        start.setText("2");
        end.requestFocus();
        end.setText("5");
        trim.findViewById(R.id.dSave).performClick();
        idleUntil("the saved part", trim::isFinishing);
        File part = new File(MyApplication.getInstance().getSelectedMusic().path);
        assertEquals(AppStorage.audioDir, part.getParentFile());
        assertEquals(3.0, Double.parseDouble(probe(part, "format=duration")), 0.1);
        // One row for the original song plus one for the saved part.
        assertEquals(2, store.db.query("audio", null, null, null, null, null, null).getCount());

        shadowOf(picker).receiveResult(request.intent, shadowOf(trim).getResultCode(), shadowOf(trim).getResultIntent());
        assertTrue(picker.isFinishing());
        shadowOf(editor).receiveResult(music.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        editor.findViewById(R.id.dDone).performClick();
        follow(ShareVideoActivity.class);
        // The video step writes the chosen music into audio.txt in the temp folder in the concat
        // list syntax of ffmpeg, and its first entry must be the trimmed part.
        String joined = new String(Files.readAllBytes(new File(AppStorage.tempDir, "audio.txt").toPath()));
        assertTrue(joined.startsWith("file '" + part.getPath() + "'"));
    }
}
