/*
 * Drives the creations list and the share screen through Robolectric, using real short mp4 files
 * that ffmpeg writes into a folder under AppStorage.rootDir, which AppTest empties before each
 * test. Each video gets a set modification time, so the list order can be checked: newer files
 * come first. Deleting goes through a confirm dialog whose buttons are clicked by id. Sharing is
 * checked through the intents the screen starts, with one receiving activity registered in the
 * package manager so that one target resolves and another does not.
 */
package com.veltarex.photoeditor.ly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.veltarex.photoeditor.ly.Utill.AppStorage;
import com.veltarex.photoeditor.ly.activities.MyCreationActivity;
import com.veltarex.photoeditor.ly.activities.ShareVideoActivity;
import com.veltarex.photoeditor.ly.activities.StartActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

// My creations, and sharing a video
public class CreationsTest extends AppTest {
    /**
     * The folder the creations screen reads; the empty-folder test creates it with mkdirs and no
     * files, the other tests by writing videos into it.
     */
    File folder() {
        return new File(AppStorage.rootDir, "Wedding Video Editor");
    }

    /**
     * Writes a one-second 160x120 test pattern at ten frames per second through media(), so the
     * player shadow reports its probed duration, then sets the modification time the list sorts
     * by; for example, 1_000_000_000 against 2_000_000_000 ms puts the second file in row 0.
     */
    File video(String name, long modified) throws Exception {
        File file = media(new File(folder(), name), "-f", "lavfi", "-i", "testsrc=duration=1:size=160x120:rate=10", "-pix_fmt", "yuv420p");
        file.setLastModified(modified);
        return file;
    }

    /**
     * Clicks the delete icon of the row at that position, then the given button of the newest
     * dialog, and expects the dialog to close for either answer; idling afterwards lets the list's
     * posted updates run before the caller reads the grid again.
     */
    void delete(RecyclerView grid, int position, int button) {
        grid.getChildAt(position).findViewById(R.id.dDelete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void creationsAreListedOpenedAndDeleted() throws Exception {
        File older = video("older.mp4", 1_000_000_000L);
        File newer = video("newer.mp4", 2_000_000_000L);
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // Lets the work posted during setup fill the grid before its rows are read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, creations.findViewById(R.id.dTextAdvertisment).getVisibility());
        RecyclerView grid = creations.findViewById(R.id.dCreationGrid);
        assertEquals("newer.mp4", ((TextView) grid.getChildAt(0).findViewById(R.id.dVideoName)).getText().toString());
        assertEquals("older.mp4", ((TextView) grid.getChildAt(1).findViewById(R.id.dVideoName)).getText().toString());

        // Row 1 is older.mp4 after sorting; its icon starts ShareVideoActivity with the file's
        // path and backpressed true, the flag backFromCreationsOnlyCloses depends on.
        grid.getChildAt(1).findViewById(R.id.dVideoIcon).performClick();
        Intent open = started(ShareVideoActivity.class);
        assertEquals(older.getAbsolutePath(), open.getStringExtra("filepath"));
        assertTrue(open.getBooleanExtra("backpressed", false));

        // No keeps the file; yes removes it from disk and from the adapter. The empty layout stays
        // hidden while one row remains and shows once the last row is deleted.
        delete(grid, 0, R.id.btn_no);
        assertTrue(newer.exists());
        delete(grid, 0, R.id.btn_yes);
        assertFalse(newer.exists());
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("older.mp4", ((TextView) grid.getChildAt(0).findViewById(R.id.dVideoName)).getText().toString());
        assertEquals(View.GONE, creations.findViewById(R.id.dDataNotFoundLayout).getVisibility());
        delete(grid, 0, R.id.btn_yes);
        assertFalse(older.exists());
        assertEquals(View.VISIBLE, creations.findViewById(R.id.dDataNotFoundLayout).getVisibility());
    }

    @Test
    public void emptyFolderShowsEmptyView() {
        folder().mkdirs();
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        // Checked straight after setup, with no idling, on a folder that exists but holds no
        // files.
        assertEquals(View.VISIBLE, creations.findViewById(R.id.dDataNotFoundLayout).getVisibility());
    }

    @Test
    public void videoIsPlayedAndShared() throws Exception {
        File made = video("made.mp4", System.currentTimeMillis());
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves; the screen uses this to decide which apps are installed.
        shadowOf(app).checkActivities(true);
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addDataType("video/mp4");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        // Only this component is given a send filter for video/mp4, so the WhatsApp button
        // resolves and the Facebook button falls back to its toast.
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(whatsapp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(whatsapp, send);
        ShareVideoActivity share = Robolectric.buildActivity(ShareVideoActivity.class,
                new Intent(app, ShareVideoActivity.class).putExtra("filepath", made.getPath())).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, share.findViewById(R.id.dTextAdvertisment).getVisibility());
        JZVideoPlayerStandard player = share.findViewById(R.id.djcVideoPlayerStandard);
        // The player keeps its source in a private urlMap field, read by reflection; the default
        // key must hold the file's absolute path.
        Field urls = JZVideoPlayer.class.getDeclaredField("urlMap");
        urls.setAccessible(true);
        assertEquals(made.getAbsolutePath(), ((Map) urls.get(player)).get("URL_KEY_DEFAULT"));

        share.findViewById(R.id.dWhatsapp).performClick();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("video/mp4", sent.getType());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a content URI under the app's own provider authority, not a file
        // path.
        assertEquals("com.veltarex.photoeditor.ly.provider", stream.getAuthority());
        share.findViewById(R.id.dFacebook).performClick();
        assertEquals("Facebook have not been installed.", ShadowToast.getTextOfLatestToast());

        // With checking off, the chooser starts even though no handler is registered; the send
        // intent it wraps must carry the same stream URI as the direct share.
        shadowOf(app).checkActivities(false);
        share.findViewById(R.id.dMoreApp).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(stream, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
        // Without backpressed, back both finishes the screen and starts the home screen.
        share.findViewById(R.id.dBack).performClick();
        assertTrue(share.isFinishing());
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backFromCreationsOnlyCloses() throws Exception {
        File made = video("made.mp4", System.currentTimeMillis());
        ShareVideoActivity share = Robolectric.buildActivity(ShareVideoActivity.class, new Intent(app, ShareVideoActivity.class)
                .putExtra("filepath", made.getPath()).putExtra("backpressed", true)).setup().get();
        share.findViewById(R.id.dBack).performClick();
        assertTrue(share.isFinishing());
        // started() drains every started intent and gives null when none is for StartActivity.
        assertNull(started(StartActivity.class));
    }
}
