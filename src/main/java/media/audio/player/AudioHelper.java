/*
 * Shares one MediaPlayer and its controls across the app through a lazily made singleton.
 * setDataSource prepares a player synchronously, and the view setters attach listener objects
 * built around this instance. play posts progressUpdater on the main-thread handler, and pause,
 * stop, release and onCompleted remove it. release, which also runs at the start of setDataSource,
 * drops the player and every view, so the views must be set again after each new source; the
 * methods that write to views need them set.
 */
package media.audio.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;
import java.util.Locale;

public class AudioHelper {
    static final long UPDATE_INTERVAL_MS = 200;

    private static AudioHelper instance;

    /**
     * Tied to the main looper, so posted updates run on the UI thread whichever thread posts them.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable progressUpdater = new AudioProgressUpdater(this);
    MediaPlayer player;
    private ImageView playButton;
    private ImageView pauseButton;
    private SeekBar seekBar;
    private TextView startTimeView;

    private AudioHelper() {
    }

    public static synchronized AudioHelper getInstance() {
        if (instance == null) {
            instance = new AudioHelper();
        }
        return instance;
    }

    public void setDataSource(Context context, Uri uri) throws IOException {
        // Clears the previous player and its views before the new one is made.
        release();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepare();
        } catch (IOException e) {
            mediaPlayer.release();
            throw e;
        }
        mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this));
        player = mediaPlayer;
    }

    public void setPlayButton(ImageView button) {
        playButton = button;
        button.setOnClickListener(new PlayClickListener(this));
    }

    public void setPauseButton(ImageView button) {
        pauseButton = button;
        button.setOnClickListener(new PauseClickListener(this));
    }

    public void setSeekBar(SeekBar bar) {
        seekBar = bar;
        bar.setOnSeekBarChangeListener(new AudioSeekListener(this));
        // Reads the duration, so it needs the source set first; with no player the bar's maximum
        // is 0.
        bar.setMax(duration());
    }

    public void setStartTimeView(TextView view) {
        startTimeView = view;
        updateProgress();
    }

    public void setDurationView(TextView view) {
        view.setText(format(duration()));
    }

    public void play() {
        if (player == null) {
            return;
        }
        player.start();
        updateButtons();
        // Removing before posting leaves a single pending update.
        handler.removeCallbacks(progressUpdater);
        handler.post(progressUpdater);
    }

    void pause() {
        handler.removeCallbacks(progressUpdater);
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        }
        updateProgress();
        updateButtons();
    }

    public void stop() {
        handler.removeCallbacks(progressUpdater);
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        }
        // Stop differs from pause by going back to the start.
        player.seekTo(0);
        updateProgress();
        updateButtons();
    }

    public void release() {
        handler.removeCallbacks(progressUpdater);
        if (player != null) {
            player.release();
            player = null;
        }
        // the views belong to the screen that set them, which may be going away
        playButton = null;
        pauseButton = null;
        seekBar = null;
        startTimeView = null;
    }

    void seekTo(int position) {
        if (player == null) {
            return;
        }
        player.seekTo(position);
        startTimeView.setText(format(position));
    }

    void onCompleted() {
        handler.removeCallbacks(progressUpdater);
        // Completion shows the bar as full.
        seekBar.setProgress(seekBar.getMax());
        updateButtons();
    }

    /** Refreshes the seek bar and elapsed time; true while playback goes on. */
    boolean updateProgress() {
        int position = position();
        seekBar.setProgress(position);
        startTimeView.setText(format(position));
        return player != null && player.isPlaying();
    }

    private void updateButtons() {
        boolean playing = player != null && player.isPlaying();
        playButton.setVisibility(playing ? View.GONE : View.VISIBLE);
        pauseButton.setVisibility(playing ? View.VISIBLE : View.GONE);
    }

    private int duration() {
        return player == null ? 0 : player.getDuration();
    }

    private int position() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    /**
     * Whole minutes and seconds: 125300 ms shows 02:05.
     */
    private static String format(int millis) {
        int seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
