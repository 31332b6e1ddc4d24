/*
 * Runs the splash with the launcher intent and advances the main looper three seconds, so its
 * timed hand-over starts StartActivity and finishes the splash. The home screen is then built from
 * the intent the splash started. Once the more-apps strip holds both rows from the local server,
 * the decor view is measured and laid out at exactly 480x800, drawn into a bitmap, and written as
 * a PNG at quality 100 under target. It extends no AppTest, so no shared storage or media shadows
 * are set up here.
 */
package com.veltarex.photoeditor.ly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.veltarex.photoeditor.ly.activities.SplashActivity;
import com.veltarex.photoeditor.ly.activities.StartActivity;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;

import moreapps.MoreAppsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;


// The launch, and the README's start: the launcher hands over to the home screen, saved as target/home.png
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchTest {

    @Test
    public void launcherOpensHomeScreen() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.veltarex.photoeditor.ly");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Runs main-looper tasks due within three seconds of the shadow clock, so the splash's
        // delayed step fires without any real wait.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Cleared so the strip holds only what this server serves.
        StartActivity.moreApps.clear();
        MoreAppsServer server = MoreAppsServer.start(80, new File("stubs/moreapps/list.json"));
        StartActivity home = Robolectric.buildActivity(StartActivity.class, next).setup().get();
        RecyclerView strip = home.findViewById(R.id.recAds);
        try {
            AppTest.idleUntil("the more-apps strip", () -> strip.getChildCount() == 2);
        } finally {
            server.stop();
        }
        View root = home.getWindow().getDecorView();
        // An exact size is given before drawing, so the picture is 480x800 whatever the default
        // display is.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(new File("target", "home.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
