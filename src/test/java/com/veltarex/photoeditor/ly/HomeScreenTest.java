/*
 * Opens StartActivity in Robolectric and checks what each control starts: the share and rate
 * intents, the three choices of the exit dialog, the image and video pickers, and My creation,
 * each with and without storage permission. The more-apps strip is filled from a local
 * MoreAppsServer that serves a JSON list on port 80, and is hidden when nothing answers.
 * StartActivity.moreApps is static, so it is cleared before every test; otherwise one test's list
 * would show up in the next. home is set by open() and read by nextStarted(), so every test calls
 * open() first.
 */
package com.veltarex.photoeditor.ly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltarex.photoeditor.ly.activities.MyCreationActivity;
import com.veltarex.photoeditor.ly.activities.StartActivity;

import java.io.File;

import moreapps.MoreAppsServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

// Share/rate/exit, the more-apps strip, ads on the home screen, and the entries of the photo editor, the video editor and My creation
public class HomeScreenTest extends AppTest {
    StartActivity home;

    @Before
    public void noAppsYet() {
        StartActivity.moreApps.clear();
    }

    /**
     * Idling runs the work posted during setup, so the listeners and the first layout are in place
     * before any click.
     */
    StartActivity open() {
        home = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /**
     * Gives the intents the home activity started in order, one per call, and null once none are
     * left.
     */
    Intent nextStarted() {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void shareRateAndExitDialog() {
        open();
        home.findViewById(R.id.dShare).performClick();
        // The share button starts a chooser whose wrapped send intent has text ending in the store
        // query for the app's package.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.veltarex.photoeditor.ly"));
        home.findViewById(R.id.dRate).performClick();
        assertEquals("market://details?id=com.veltarex.photoeditor.ly", nextStarted().getDataString());

        // Each back press builds a new exit dialog, so the newest dialog is fetched again each
        // time: No only closes, Rate closes and opens the market page, Yes finishes the home
        // screen.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.dNo).performClick();
        assertFalse(exit.isShowing());
        home.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.dRate).performClick();
        assertFalse(exit.isShowing());
        assertEquals("market://details?id=com.veltarex.photoeditor.ly", nextStarted().getDataString());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dYes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void moreAppsStripShowsOtherApps() throws Exception {
        // The server is stopped in finally, so a timeout cannot leave port 80 bound for later
        // tests; the two loaded rows stay on screen after it stops.
        MoreAppsServer server = MoreAppsServer.start(80, new File("stubs/moreapps/list.json"));
        try {
            open();
            RecyclerView strip = home.findViewById(R.id.recAds);
            idleUntil("the app list", () -> strip.getChildCount() == 2);
        } finally {
            server.stop();
        }
        RecyclerView strip = home.findViewById(R.id.recAds);
        assertEquals("Collage Maker", ((TextView) strip.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
        assertEquals("Slideshow Maker", ((TextView) strip.getChildAt(1).findViewById(R.id.txtName)).getText().toString());
        strip.getChildAt(1).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.slideshow", nextStarted().getDataString());
    }

    @Test
    public void moreAppsStripHidesWhenServerIsDown() {
        open();
        // With no server, the list request fails off the main thread, so the test waits for the
        // container to become GONE.
        idleUntil("the strip to hide", () -> home.findViewById(R.id.linAds).getVisibility() == View.GONE);
    }

    @Test
    public void entriesNeedStoragePermission() {
        open();
        for (int button : new int[]{R.id.dSingleImage, R.id.dSelectVideo, R.id.dCreation}) {
            // Clearing the toasts first means each button must show its own toast, not inherit the
            // previous one.
            ShadowToast.reset();
            home.findViewById(button).performClick();
            assertEquals("Allow Permission First !", ShadowToast.getTextOfLatestToast());
            assertEquals(null, nextStarted());
        }
    }

    @Test
    public void entriesOpenPickersAndCreations() {
        grantStorage();
        open();
        home.findViewById(R.id.dSingleImage).performClick();
        // The image picker is started for result with request code 0 and the video picker with
        // 444, each as a chooser wrapping a pick intent of the matching type.
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(0, pick.requestCode);
        assertEquals("image/*", ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        home.findViewById(R.id.dSelectVideo).performClick();
        pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(444, pick.requestCode);
        assertEquals("video/*", ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        // the interstitial stand-in never has an ad ready, so My creation opens at once
        home.findViewById(R.id.dCreation).performClick();
        assertEquals(MyCreationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
