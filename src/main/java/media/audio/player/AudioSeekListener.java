/*
 * Seek bar listener that seeks the helper only for changes the user makes.
 */
package media.audio.player;

import android.widget.SeekBar;

class AudioSeekListener implements SeekBar.OnSeekBarChangeListener {
    final AudioHelper helper;

    AudioSeekListener(AudioHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress changes made from code are ignored, so setting the bar programmatically never
        // seeks.
        if (fromUser) {
            helper.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
