/*
 * Screen that trims an audio file: it takes the file path from the pos extra, starts a
 * DecodeThread and a LoadPlayerThread, and shows a cancelable progress dialog meanwhile. Once
 * onAudioLoaded runs, two draggable markers set a start and end time in milliseconds. refreshTimes
 * keeps them ordered inside the track, places the markers and, while playing, watches for the end
 * time. saveAudio turns the times into frame numbers and hands them, with an output path in the
 * app's audio folder, to TrimAudioWriter.
 */
package com.veltarex.photoeditor.ly.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.veltarex.photoeditor.ly.R;
import com.veltarex.photoeditor.ly.Utill.AppStorage;
import com.veltarex.photoeditor.ly.music.MarkerListener;
import com.veltarex.photoeditor.ly.music.MarkerViewCutter;

import java.io.File;
import java.util.Locale;

import app.editor.audio.AudioDecoder;

public class TrimeAudioActivity extends AppCompatActivity implements MarkerListener {
    File inputFile;
    /**
     * Frame index of the file; frameToTime and timeToFrame read its rate and frame length, so both
     * need it set.
     */
    AudioDecoder soundFile;
    ProgressDialog progressDialog;
    long lastProgressTime;
    /**
     * Set true before decoding starts and cleared in onDestroy.
     */
    boolean keepLoading;
    Handler handler;
    MediaPlayer player;
    boolean seekAccurate;
    boolean playing;
    /**
     * Track length and the selected range, all in milliseconds; refreshTimes keeps 0 <= startTime
     * <= endTime <= duration.
     */
    int duration;
    int startTime;
    int endTime;
    int lastStartTime;
    int lastEndTime;
    EditText startText;
    EditText endText;
    View markerLayout;
    Runnable progressRunnable;
    Runnable refreshRunnable;
    MarkerViewCutter startMarker;
    MarkerViewCutter endMarker;
    boolean startMarkerVisible;
    boolean endMarkerVisible;
    View seekBackView;
    View seekForwardView;
    View toggleView;
    View saveView;
    /**
     * Where a marker drag began, so each move is measured from there instead of adding up small
     * steps.
     */
    private float touchStartX;
    private int touchStartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trim_audio);
        this.handler = new Handler();
        this.inputFile = new File(getIntent().getStringExtra("pos"));

        ((ImageView) findViewById(R.id.dBack)).setOnClickListener(new BackClickListener(this));
        ((TextView) findViewById(R.id.dAudioTitle)).setText(getIntent().getStringExtra("name"));
        this.markerLayout = findViewById(R.id.dMarkerLayout);
        this.startMarker = ((MarkerViewCutter) findViewById(R.id.dStartMarker));
        this.endMarker = ((MarkerViewCutter) findViewById(R.id.dEndMarker));
        this.startText = ((EditText) findViewById(R.id.dStartText));
        this.endText = ((EditText) findViewById(R.id.dEndText));
        this.seekBackView = findViewById(R.id.dSeekBack);
        this.toggleView = findViewById(R.id.dPlayToggle);
        this.seekForwardView = findViewById(R.id.dSeekForward);
        this.saveView = findViewById(R.id.dSave);

        // 0 draws the start image, 1 the end image; both stay hidden until the audio is read
        this.startMarker.setSelectedIndex(0);
        this.endMarker.setSelectedIndex(1);
        this.startMarker.setListener(this);
        this.endMarker.setListener(this);
        this.startMarker.setAlpha(0);
        this.endMarker.setAlpha(0);
        this.startText.addTextChangedListener(new DurationTextWatcher(this));
        this.endText.addTextChangedListener(new DurationTextWatcher(this));
        this.seekBackView.setOnClickListener(new SeekBackClickListener(this));
        this.toggleView.setOnClickListener(new TrimeAudioToggleListener(this));
        this.seekForwardView.setOnClickListener(new SeekForwardClickListener(this));
        this.saveView.setOnClickListener(new TrimSaveClickListener(this));
        this.progressRunnable = new PlaybackProgressTask(this);
        this.refreshRunnable = new RefreshTimesRunnable(this);

        this.keepLoading = true;
        this.lastProgressTime = System.currentTimeMillis();
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.progressDialog.setTitle("Loading...");
        this.progressDialog.setCancelable(true);
        this.progressDialog.setOnCancelListener(new CancelFlagListener(this));
        this.progressDialog.show();
        // Decoding and player setup run on two separate threads.
        new DecodeThread(this, new AudioProgressListener(this)).start();
        new LoadPlayerThread(this).start();
    }

    // The audio is read: select all of it and show the markers
    void onAudioLoaded() {
        if (isFinishing()) {
            return;
        }
        // The track length comes from the frame count, not from the player.
        this.duration = frameToTime(this.soundFile.getNumFrames());
        this.startTime = 0;
        this.endTime = this.duration;
        this.lastStartTime = this.startTime;
        this.lastEndTime = this.endTime;
        this.startText.setText(formatTime(this.startTime));
        // The end text shows the selection's length, here the whole track.
        this.endText.setText(formatTime(this.endTime - this.startTime));
        refreshTimes();
        this.handler.post(new ShowStartMarkerRunnable(this));
        this.handler.post(new ShowEndMarkerRunnable(this));
        // Posted on the marker layout's queue, which is where onDestroy removes it.
        this.markerLayout.post(this.progressRunnable);
    }

    // Keeps start/end inside the track, places the markers and stops playing at the end time
    void refreshTimes() {
        // End is clamped first, then start against the clamped end: after a seek back from 3000 ms
        // start is -2000 and becomes 0.
        this.endTime = Math.max(0, Math.min(this.endTime, this.duration));
        this.startTime = Math.max(0, Math.min(this.startTime, this.endTime));
        // The marker's own width is left out so a marker at the end time still fits; each position
        // is the time's share of the track.
        int width = this.markerLayout.getWidth() - this.startMarker.getWidth();
        if (this.duration > 0 && width > 0) {
            this.startMarker.setTranslationX((float) width * this.startTime / this.duration);
            this.endMarker.setTranslationX((float) width * this.endTime / this.duration);
        }
        // Removing the pending refresh first keeps at most one queued.
        this.handler.removeCallbacks(this.refreshRunnable);
        if (this.playing) {
            // While playing, refreshRunnable is re-posted every 100 ms until the player reaches
            // the end time, which stops playback.
            if (this.player.getCurrentPosition() >= this.endTime) {
                onPlaybackCompleted();
            } else {
                this.handler.postDelayed(this.refreshRunnable, 100L);
            }
        }
    }

    // The play control toggles playback; the seek controls move the start by 5 s while not playing
    void selectView(View view) {
        if (view == this.toggleView) {
            if (this.playing) {
                onPlaybackCompleted();
            } else if (this.player != null) {
                this.player.setOnCompletionListener(new PlaybackCompletionListener(this));
                this.player.seekTo(this.startTime);
                this.player.start();
                this.playing = true;
                this.toggleView.setSelected(true);
                refreshTimes();
            }
        } else if (view == this.seekBackView) {
            // May go below 0; refreshTimes clamps it.
            this.startTime -= 5000;
            refreshTimes();
        } else if (view == this.seekForwardView) {
            this.startTime = Math.min(this.startTime + 5000, this.endTime);
            refreshTimes();
        }
    }

    void onPlaybackCompleted() {
        if (this.player != null && this.player.isPlaying()) {
            this.player.pause();
        }
        this.playing = false;
        this.toggleView.setSelected(false);
        this.handler.removeCallbacks(this.refreshRunnable);
    }

    void saveAudio() {
        // Frames come from the times by rounding, so the saved cut can differ from the marks by up
        // to half a frame.
        int startFrame = timeToFrame(this.startTime);
        int endFrame = timeToFrame(this.endTime);
        onPlaybackCompleted();
        String name = this.inputFile.getName();
        // song.mp3 gives song_<millis>.mp3; a name with no dot keeps no extension and gets the
        // suffix at its end.
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            dot = name.length();
        }
        AppStorage.audioDir.mkdirs();
        File outFile = new File(AppStorage.audioDir,
                name.substring(0, dot) + "_" + System.currentTimeMillis() + name.substring(dot));
        // Disabled so another save can't start while this one writes.
        this.saveView.setEnabled(false);
        // The length passed is the frame range in milliseconds, which can differ slightly from
        // endTime - startTime.
        new TrimAudioWriter(this, outFile.getAbsolutePath(), startFrame, endFrame,
                frameToTime(endFrame - startFrame)).start();
    }

    void showError(CharSequence message) {
        if (isFinishing()) {
            return;
        }
        // The dialog can only be closed with its button, whose listener is a
        // FinishOnClickListener.
        new AlertDialog.Builder(this).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, new FinishOnClickListener(this)).show();
    }

    // Seconds typed in the time texts to milliseconds
    int secondsToMs(double seconds) {
        // 1.5 s gives 1500.
        return (int) Math.round(seconds * 1000.0);
    }

    String formatTime(int ms) {
        // Whole minutes and seconds: 125900 ms shows 02:05.
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }

    int frameToTime(int frame) {
        // Widened to long because frames × samples × 1000 can pass the int range; 431 frames of
        // 1024 at 44100 Hz give 10007 ms.
        return (int) ((long) frame * this.soundFile.getSamplesPerFrame() * 1000L / this.soundFile.getSampleRate());
    }

    int timeToFrame(int ms) {
        // The reverse, rounded: 10007 ms at 44100 Hz with 1024 samples per frame is 430.96, so
        // frame 431.
        return (int) Math.round(ms * (double) this.soundFile.getSampleRate() / (1000.0 * this.soundFile.getSamplesPerFrame()));
    }

    private void moveMarker(MarkerViewCutter marker, int time) {
        // The start can't pass the end and the end can't come before the start; refreshTimes then
        // clamps both to the track.
        if (marker == this.startMarker) {
            this.startTime = Math.min(time, this.endTime);
        } else {
            this.endTime = Math.max(time, this.startTime);
        }
        refreshTimes();
    }

    @Override
    public void onMarkerTouchStart(MarkerViewCutter marker, float rawX) {
        this.touchStartX = rawX;
        this.touchStartTime = marker == this.startMarker ? this.startTime : this.endTime;
    }

    // Dragging across the marker area's width moves over the whole track
    @Override
    public void onMarkerTouchMove(MarkerViewCutter marker, float rawX) {
        int width = this.markerLayout.getWidth() - marker.getWidth();
        if (width > 0) {
            // Drag distance scaled to time: 200 px over an 800 px range on a 60000 ms track moves
            // the marker 15000 ms.
            moveMarker(marker, this.touchStartTime + (int) ((rawX - this.touchStartX) * this.duration / width));
        }
    }

    @Override
    public void onMarkerTouchEnd(MarkerViewCutter marker) {
    }

    @Override
    public void onMarkerFocus(MarkerViewCutter marker) {
    }

    @Override
    public void onMarkerLeft(MarkerViewCutter marker, int velocity) {
        // Each velocity step moves the marker 100 ms.
        moveMarker(marker, (marker == this.startMarker ? this.startTime : this.endTime) - velocity * 100);
    }

    @Override
    public void onMarkerRight(MarkerViewCutter marker, int velocity) {
        moveMarker(marker, (marker == this.startMarker ? this.startTime : this.endTime) + velocity * 100);
    }

    @Override
    public void onMarkerEnter(MarkerViewCutter marker) {
        // Toggles playback as if the play control were used.
        selectView(this.toggleView);
    }

    @Override
    public void onMarkerKeyUp() {
    }

    @Override
    public void onMarkerDraw() {
    }

    @Override
    protected void onPause() {
        // Playback stops when the screen leaves the foreground.
        onPlaybackCompleted();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pending posts are removed before the player is released, so they can't run against it
        // afterwards.
        this.keepLoading = false;
        this.markerLayout.removeCallbacks(this.progressRunnable);
        this.handler.removeCallbacks(this.refreshRunnable);
        this.progressDialog.dismiss();
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        super.onDestroy();
    }
}
