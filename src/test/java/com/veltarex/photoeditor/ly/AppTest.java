package com.veltarex.photoeditor.ly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;


import com.veltarex.photoeditor.ly.Utill.AppStorage;
import com.veltarex.photoeditor.ly.Utill.MyApplication;
import com.veltarex.photoeditor.ly.activities.OneImageEffectActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

// What the device gives the app: storage, permissions, media durations, real ffmpeg-made media
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    /**
     * The two permissions grantStorage gives the app.
     */
    static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Durations by data source; any other source plays for 3000 ms.
     */
    final Map<DataSource, Integer> durations = new HashMap<>();
    Application app;

    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        // one shared storage for all tests, as a device has (AppStorage keeps its folders for the process), emptied for each
        File storage = new File("target/sdcard").getAbsoluteFile();
        // Emptied before being set again, so no test sees files from another.
        delete(storage);
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        // Made again after the wipe, since the storage root was deleted.
        AppStorage.rootDir.mkdirs();
        // The player shadow needs media info for every source; the second argument is a 0 ms
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source ->
                new ShadowMediaPlayer.MediaInfo(durations.getOrDefault(source, 3000), 0));
    }

    static void delete(File file) {
        // listFiles gives null for a plain file or a missing path, so both are deleted as they
        // are.
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        file.delete();
    }

    void grantStorage() {
        shadowOf(app).grantPermissions(STORAGE);
    }

    // Lets the main looper run until the condition holds (ffmpeg, decoders and Volley work on their own threads)
    static void idleUntil(String what, BooleanSupplier condition) {
        // 90 s is the limit for the slowest work, such as ffmpeg runs and decoding.
        long end = System.currentTimeMillis() + 90_000;
        while (true) {
            // Idled each round so work posted from other threads gets run.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    // Runs the work on a thread of its own, so that a hang fails the test instead of stopping the run
    public static <T> T within(Callable<T> work) throws Exception {
        FutureTask<T> task = new FutureTask<>(work);
        Thread thread = new Thread(task);
        // Daemon, so a hung thread cannot keep the test JVM alive.
        thread.setDaemon(true);
        thread.start();
        try {
            return task.get(10, TimeUnit.SECONDS);
        } catch (TimeoutException e) {
            // The thread is not stopped; as a daemon it ends with the JVM.
            throw new AssertionError("still running after ten seconds");
        }
    }

    // A media file made by ffmpeg; the player shadow learns its real duration
    File media(File out, String... args) throws Exception {
        ffmpeg(out, args);
        // ffprobe prints seconds as text: "1.000000" becomes 1000 ms.
        int ms = (int) Math.round(Double.parseDouble(probe(out, "format=duration")) * 1000);
        // Keyed by absolute path, which must match the source the app gives the player.
        durations.put(DataSource.toDataSource(out.getAbsolutePath()), ms);
        return out;
    }

    public static File ffmpeg(File out, String... args) throws Exception {
        // -nostdin keeps ffmpeg off the test's input; -y overwrites old output; only errors are
        // logged.
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-y", "-loglevel", "error"));
        command.addAll(Arrays.asList(args));
        // The output path goes last, after all options.
        command.add(out.getAbsolutePath());
        out.getParentFile().mkdirs();
        // Exit code 0 is required; inheritIO puts ffmpeg's errors in the test log.
        assertEquals(0, new ProcessBuilder(command).inheritIO().start().waitFor());
        return out;
    }

    public static String probe(File file, String entries) throws Exception {
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries,
                "-of", "default=noprint_wrappers=1:nokey=1", file.getAbsolutePath()).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Several values come back comma-joined: width and height give "480,480".
                out.append(out.length() == 0 ? "" : ",").append(line.trim());
            }
        }
        // Output is read before waiting, so a full pipe cannot block ffprobe.
        process.waitFor();
        return out.toString();
    }

    // The photo editor on a square photo, once its default music is ready
    OneImageEffectActivity openPhotoEditor() throws Exception {
        File photo = media(new File(AppStorage.rootDir, "DCIM/square.jpg"), "-f", "lavfi", "-i", "testsrc=size=480x480", "-frames:v", "1");
        Intent intent = new Intent(app, OneImageEffectActivity.class).putExtra("processedImagePath", photo.getAbsolutePath());
        OneImageEffectActivity editor = Robolectric.buildActivity(OneImageEffectActivity.class, intent).setup().get();
        // The editor is usable only once the default music is chosen.
        idleUntil("the default music", () -> MyApplication.getInstance().getSelectedMusic() != null);
        return editor;
    }

    // Waits for the app to start an activity of that type, then starts it as Android would
    <T extends Activity> T follow(Class<T> type) {
        Intent[] found = new Intent[1];
        // A one-element array holds the intent, since the lambda cannot assign a local.
        idleUntil(type.getSimpleName(), () -> (found[0] = started(type)) != null);
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    // The next activity of that type the app started, or null
    Intent started(Class<?> type) {
        Intent next;
        // Drains the started list: activities of other types are dropped for good.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        return null;
    }
}
