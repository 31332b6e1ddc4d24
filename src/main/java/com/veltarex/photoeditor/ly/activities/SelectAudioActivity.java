/*
 * Hosts an audio picker: a pager of lists reports choices through onAudioSelected, and a player
 * panel, hidden until the first choice, plays the file through the shared AudioHelper instance.
 * The playback views are handed to that shared helper on every play. The player is stopped and
 * released on back and on destroy. The activity returns a "result" boolean extra: true when a
 * result for request code 4444 reports true, false on back.
 */
package com.veltarex.photoeditor.ly.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.veltarex.photoeditor.ly.R;
import com.veltarex.photoeditor.ly.Utill.MyApplication;

import audio.select.AudioPlaylist;
import audio.select.AudioSelectListener;
import media.audio.player.AudioHelper;

public class SelectAudioActivity
        extends AppCompatActivity
        implements AudioSelectListener {
    Context context;
    LinearLayout trimAudioLayout;
    ViewPager viewPager;
    public LinearLayout playAudioLayout;
    /**
     * -1 means nothing has been picked yet; onAudioSelected replaces it with the position it
     * receives.
     */
    int selectedPosition = -1;
    String currentPath;
    AudioPlaylist playlistFragment;
    private ImageView nextButton;
    private ImageView previousButton;
    TextView startDurationText;
    TextView durationText;
    SeekBar seekBar;
    ProgressBar progressBar;
    ImageView playButton, pauseButton;
    String previousAudioPath, nextAudioPath;
    public TextView audioNameText;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_audio);
        this.context = this;
        Handler mainThreadHandler = new Handler();
        ((ImageView) findViewById(R.id.dBack))
                .setOnClickListener(new CancelResultClickListener(this));


        // Resets the app-wide selection index so no entry carries over from an earlier visit.
        MyApplication.selectedIndex = -1;
        this.progressBar = ((ProgressBar) findViewById(R.id.dProgressBar));
        this.seekBar = ((SeekBar) findViewById(R.id.dSeekbar));
        this.pauseButton = ((ImageView) findViewById(R.id.dPause));
        this.playButton = ((ImageView) findViewById(R.id.dPlay));
        this.trimAudioLayout = ((LinearLayout) findViewById(R.id.dTrimmAudio));
        this.viewPager = ((ViewPager) findViewById(R.id.dViewPager));

        this.startDurationText = ((TextView) findViewById(R.id.dStartDuration));
        this.durationText = ((TextView) findViewById(R.id.dDuration));
        this.audioNameText = ((TextView) findViewById(R.id.dAudioName));
        this.playAudioLayout = ((LinearLayout) findViewById(R.id.dPlayAudioLayout));

        this.nextButton = ((ImageView) findViewById(R.id.dNext));
        this.previousButton = ((ImageView) findViewById(R.id.dPrevious));

        this.nextButton.setOnClickListener(new NextTrackClickListener(this));
        this.previousButton.setOnClickListener(new PreviousAudioClickListener(this));
        // The player panel stays hidden until onAudioSelected shows it.
        this.playAudioLayout.setVisibility(View.GONE);
        SelectAudioPagerAdapter adapter = new SelectAudioPagerAdapter(this, getSupportFragmentManager(), 1);
        this.viewPager.setAdapter(adapter);

        this.trimAudioLayout.setOnClickListener(new TrimButtonClickListener(this));

    }

    final void playAudio(String path) {
        this.currentPath = path;
        // Shows only the file name: "/sdcard/Music/a.mp3" gives "a.mp3"; a path with no slash has
        // lastIndexOf -1, so the whole path is shown.
        this.audioNameText.setText(path.substring(path.lastIndexOf("/") + 1));
        try {
            // Any earlier source is released first; a failure here is only logged, and the new
            // source is still loaded.
            AudioHelper.getInstance().release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            // The views are bound again on every call because the helper is a shared instance. Any
            // exception during setup or play is logged and reported with a read_error toast.
            AudioHelper.getInstance().setDataSource(this, Uri.parse(path));
            AudioHelper.getInstance().setPlayButton(this.playButton);
            AudioHelper.getInstance().setPauseButton(this.pauseButton);
            AudioHelper.getInstance().setSeekBar(this.seekBar);
            AudioHelper.getInstance().setStartTimeView(this.startDurationText);
            AudioHelper.getInstance().setDurationView(this.durationText);
            AudioHelper.getInstance().play();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.read_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAudioSelected(String path, int i, int position) {
        this.currentPath = path;
        MyApplication.selectedIndex = (i);
        this.previousButton.setVisibility(View.VISIBLE);
        this.nextButton.setVisibility(View.VISIBLE);
        if (this.playAudioLayout.getVisibility() == View.GONE) {
            this.playAudioLayout.setVisibility(View.VISIBLE);
        }
        this.selectedPosition = position;
        // Only position 0 starts playback here; other positions just record the path and index and
        // show the panel.
        if (position == 0) {
            playAudio(path);
        }

    }

    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4444 with RESULT_OK is handled. A true "result" extra is passed on to
        // this activity's caller and the activity closes; false keeps the picker open.
        if (resultCode == RESULT_OK && requestCode == 4444) {
            boolean isRecording = data.getBooleanExtra("result", false);
            if (isRecording) {
                Intent intent = new Intent();
                intent.putExtra("result", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    public void onBackPressed() {
        // Playback is stopped and released before returning. The result still uses RESULT_OK, with
        // "result" false, so the caller can tell a back press from a finished flow.
        AudioHelper.getInstance().stop();
        AudioHelper.getInstance().release();
        Intent intent = new Intent();
        intent.putExtra("result", false);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onDestroy() {
        // Stops and releases again, so audio does not keep playing after exits that skip
        // onBackPressed.
        AudioHelper.getInstance().stop();
        AudioHelper.getInstance().release();
        super.onDestroy();
    }
}
