/*
 * A click on the pause control calls pause on the shared AudioHelper.
 */
package media.audio.player;

import android.view.View;

class PauseClickListener implements View.OnClickListener {
    final AudioHelper helper;

    PauseClickListener(AudioHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        helper.pause();
    }
}
