/*
 * Keeps the play/pause button visible while its fade-out runs, then sets it to INVISIBLE once the
 * animation ends, so the button is hidden but keeps its layout space.
 */
package com.veltarex.photoeditor.ly.activities;

import android.view.View;
import android.view.animation.Animation;

class FadeOutListener implements android.view.animation.Animation.AnimationListener {
    final FadeController outer;

    FadeOutListener(FadeController controller) {
        outer = controller;
    }

    public void onAnimationEnd(Animation animation) {
        outer.activity.playPauseButton.setVisibility(View.INVISIBLE);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        outer.activity.playPauseButton.setVisibility(View.VISIBLE);
    }
}
