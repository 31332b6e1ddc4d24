/*
 * A click on the play control calls play on the shared AudioHelper.
 */
package media.audio.player;

import android.view.View;

class PlayClickListener implements View.OnClickListener {
    final AudioHelper helper;

    PlayClickListener(AudioHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View view) {
        helper.play();
    }
}
