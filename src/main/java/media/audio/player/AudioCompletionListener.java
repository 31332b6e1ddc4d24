/*
 * Forwards the player's end-of-playback callback to onCompleted on the owning AudioHelper.
 */
package media.audio.player;

import android.media.MediaPlayer;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioHelper helper;

    AudioCompletionListener(AudioHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        helper.onCompleted();
    }
}
