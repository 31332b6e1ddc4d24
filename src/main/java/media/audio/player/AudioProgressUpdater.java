/*
 * Periodic progress tick. It runs updateProgress and reposts itself on the helper's handler every
 * UPDATE_INTERVAL_MS for as long as that call returns true.
 */
package media.audio.player;

class AudioProgressUpdater implements Runnable {
    final AudioHelper helper;

    AudioProgressUpdater(AudioHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        if (helper.updateProgress()) {
            helper.handler.postDelayed(this, AudioHelper.UPDATE_INTERVAL_MS);
        }
    }
}
